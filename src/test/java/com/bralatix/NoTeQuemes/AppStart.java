package com.bralatix.NoTeQuemes;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.activities.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import weatherservice.WeatherServer;

/**
 * Starts the app in Robolectric the way a device launches it (README: the start command).
 * It does the device's part first: the location permission granted, a position where the sun is up
 * now, and the stand-in weather service on 127.0.0.1 with the app's service setting pointed at it.
 * Then the launcher intent starts SplashScreenActivity, MainActivity opens after its 2 s, and the
 * screen is written to a PNG whose path is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherServer server = WeatherServer.start(0);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            double[] position = WeatherServer.sunnyPosition(System.currentTimeMillis());
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setTime(System.currentTimeMillis());
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(locationManager).simulateLocation(location);
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("servicio_url", server.baseUrl()).commit();
            System.out.println("START weather service " + server.baseUrl() + ", position "
                    + position[0] + ", " + position[1]);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
            Intent next = null;
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("START splash finished: " + splash.isFinishing() + ", next: " + next);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            for (int i = 0; i < 200; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            File png = screenshot(main, new File(System.getProperty("start.png", "target/screen.png")));
            System.out.println("SCREENSHOT " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Draws the activity's window and, over it, the dialog showing, if any. */
    static File screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f,
                    (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
