/*
 * Tests RateViewModel's launch counting: the rate dialog flag turns on at the fifth count and then
 * every tenth count. After stopRating, a new view model for the same application never prompts.
 */
package app.weather.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateViewModelTest {

    /** The count at which each prompt came, over the given number of counts. */
    private static String prompts(RateViewModel rate, int counts) {
        // Collects the counts at which the flag turned true, hiding the dialog each time so the
        // next prompt can be seen; 25 counts give "5 15 25".
        StringBuilder at = new StringBuilder();
        for (int i = 1; i <= counts; i++) {
            rate.countLaunch();
            if (Boolean.TRUE.equals(rate.getShowRateDialog().getValue())) {
                at.append(i).append(' ');
                rate.hideRateDialog();
            }
        }
        return at.toString().trim();
    }

    @Test
    public void promptComesOnTheFifthCountThenEveryTenthUntilStopped() {
        Application application = RuntimeEnvironment.getApplication();
        RateViewModel rate = new RateViewModel(application);
        assertNull(rate.getShowRateDialog().getValue());
        assertEquals("5 15 25", prompts(rate, 25));

        rate.stopRating();
        assertEquals("", prompts(new RateViewModel(application), 30));
    }
}
