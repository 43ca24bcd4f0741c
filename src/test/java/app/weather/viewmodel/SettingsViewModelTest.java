/*
 * Tests that SettingsViewModel starts with metres per second, millimetres and pascals. It also
 * checks that unit scales set on one instance are saved and read back by a new instance built on
 * the same application.
 */
package app.weather.viewmodel;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bririlor.weatherlive.model.Fahrenheit;
import com.bririlor.weatherlive.model.Inches;
import com.bririlor.weatherlive.model.InchesHg;
import com.bririlor.weatherlive.model.MetersPerSecond;
import com.bririlor.weatherlive.model.MilesPerHour;
import com.bririlor.weatherlive.model.Millimeters;
import com.bririlor.weatherlive.model.Pascal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {

    @Test
    public void unitSettingsArePersistedAndReadBack() {
        Application application = RuntimeEnvironment.getApplication();
        SettingsViewModel settings = new SettingsViewModel(application);
        assertSame(MetersPerSecond.INSTANCE, settings.getSpeedScale().getValue());
        assertSame(Millimeters.INSTANCE, settings.getSmallWidthScale().getValue());
        assertSame(Pascal.INSTANCE, settings.getPressureScale().getValue());

        // Each setter takes the singleton INSTANCE of a scale, and assertSame below checks that
        // the very same objects come back rather than equal copies.
        settings.setTemperatureScale(Fahrenheit.INSTANCE);
        settings.setSpeedScale(MilesPerHour.INSTANCE);
        settings.setSmallWidthScale(Inches.INSTANCE);
        settings.setPressureScale(InchesHg.INSTANCE);

        // Nothing is set on this second instance, so the values it reports must come from what the
        // setters above saved.
        SettingsViewModel reread = new SettingsViewModel(application);
        assertSame(Fahrenheit.INSTANCE, reread.getTemperatureScale().getValue());
        assertSame(MilesPerHour.INSTANCE, reread.getSpeedScale().getValue());
        assertSame(Inches.INSTANCE, reread.getSmallWidthScale().getValue());
        assertSame(InchesHg.INSTANCE, reread.getPressureScale().getValue());
    }
}
