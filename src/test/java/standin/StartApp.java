package standin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import app.ui.ViewIds;

import com.bririlor.weatherlive.free.FreeMainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs FreeMainActivity under Robolectric, its host here, on the
 * weather-API stand-in. It answers the location permission request with a refusal, waits for the
 * weather, saves what the screen shows to target/screen.png and prints the place and tab titles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        StandIn.startWorkManager();
        FreeMainActivity activity = Robolectric.buildActivity(FreeMainActivity.class).setup().get();
        activity.onRequestPermissionsResult(124, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
            new int[] {PackageManager.PERMISSION_DENIED});
        StandIn.await(() -> FreeMainActivity.getWeatherViewModel(activity).getWeatherData().getValue() != null);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Place: " + ((TextView) activity.findViewById(ViewIds.locationTextView)).getText());
        TabLayout tabs = activity.findViewById(ViewIds.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        System.out.println("Screen: target/screen.png");
    }
}
