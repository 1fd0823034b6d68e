/*
 * Runs the whole app under Robolectric as one test. It starts the weather server, picks a position
 * through TestApp.sunny, and launches SplashScreenActivity from the package's launcher intent. It
 * polls until the splash starts the next activity, then builds MainActivity from that intent. It
 * then replays the comma-separated user steps from -Dpasos, settling the main looper between
 * steps. Finally it prints every posted notification and draws the screen, with any open dialog,
 * into a PNG.
 */
package com.bralatix.NoTeQuemes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.SearchView;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.activities.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import weatherservice.WeatherServer;

/**
 * Starts the app in Robolectric the way a device launches it (README: the start command).
 * It does the device's part first: the location permission granted, a position where the sun is up
 * now, and the stand-in weather service on 127.0.0.1 with the app's service setting pointed at it.
 * Then the launcher intent starts SplashScreenActivity, MainActivity opens after its 2 s, the
 * user's steps given in -Dpasos are done, and the screen is written to a PNG whose path is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = TestApp.app();
        WeatherServer server = TestApp.startService();
        try {
            double[] position = TestApp.sunny();
            System.out.println("START weather service " + server.baseUrl() + ", position "
                    + position[0] + ", " + position[1]);

            // The launcher intent, so the splash receives exactly what a home-screen tap would
            // give it.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
            Intent next = null;
            // Up to 300 rounds of 10 ms, about 3 s of looper time, which covers the splash's 2 s
            // delay. idleFor advances the paused main looper's clock, which is what runs the
            // delayed start.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                next = shadowOf(app).getNextStartedActivity();
            }
            // Lets any work the splash posted finish before MainActivity is built.
            settle();
            System.out.println("START splash finished: " + splash.isFinishing() + ", next: " + next);
            // Robolectric records the started intent but doesn't create the activity, so it is
            // built here from that intent.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            settle();
            String steps = System.getProperty("pasos", "");
            // An empty property means no steps. For example, -Dpasos=aceptar,buscar:Madrid gives
            // two steps.
            for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
                System.out.println("START step " + step + " at " + System.currentTimeMillis());
                userStep(main, step.trim());
                settle();
            }
            for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getAllNotifications()) {
                System.out.println("NOTIFICATION " + n.extras.get(Notification.EXTRA_TITLE) + " | "
                        + n.extras.get(Notification.EXTRA_TEXT));
            }
            // Defaults to target/screen.png; -Dstart.png overrides the path.
            File png = screenshot(main, new File(System.getProperty("start.png", "target/screen.png")));
            System.out.println("SCREENSHOT " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets Volley answer and the screen settle. */
    private static void settle() throws InterruptedException {
        // Sleeping in real time gives Volley's background threads about 2 s to answer. idle then
        // runs the results they posted to the main looper.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * What the user does, one step of -Dpasos: "aceptar" or "rechazar" in the conditions dialog,
     * "buscar:TEXT" in the toolbar's search, "tocar:TEXT" on what shows that text (a place found), "alarma" (the device fires the scheduled alarm), or
     * the title of a drawer item (the alerts entry flips its switch) or of a toolbar action.
     */
    private static void userStep(MainActivity main, String step) {
        // Read before branching but used only by aceptar and rechazar, which assume a support
        // AlertDialog is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (step.equals("aceptar") || step.equals("rechazar")) {
            ((AlertDialog) dialog).getButton(step.equals("aceptar")
                    ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        } else if (step.startsWith("buscar:")) {
            MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_busqueda_manual);
            // The search item is expanded first so its SearchView is live. setQuery with submit
            // true then fires the submit listener as the keyboard's search key would.
            item.expandActionView();
            ((SearchView) item.getActionView()).setQuery(step.substring(7), true);
        } else if (step.startsWith("tocar:")) {
            ArrayList<View> found = new ArrayList<>();
            // Takes the first match and throws if nothing shows the text. The walk up the parents
            // reaches the clickable container, such as a list row around its label.
            main.getWindow().getDecorView().findViewsWithText(found, step.substring(6), View.FIND_VIEWS_WITH_TEXT);
            View view = found.get(0);
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.equals("alarma")) {
            AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
            // Fires the next scheduled alarm now, without waiting for its trigger time.
            shadowOf(alarms).fireAlarm(alarm);
        } else {
            MenuItem item = find(MainActivity.navigationView.getMenu(), step);
            // An item whose action view is a switch is flipped by clicking the switch, which runs
            // its change listener. Other drawer items are performed as if tapped.
            if (item != null && item.getActionView() instanceof CompoundButton) {
                item.getActionView().performClick();
            } else if (item != null) {
                MainActivity.navigationView.getMenu().performIdentifierAction(item.getItemId(), 0);
            } else {
                // The drawer is searched before the toolbar, so a title found in both acts on the
                // drawer item.
                item = find(((Toolbar) main.findViewById(R.id.toolbar)).getMenu(), step);
                if (item == null) {
                    throw new IllegalArgumentException("No such step: " + step);
                }
                main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        }
    }

    /**
     * Depth-first search by title: each item is checked before its submenu, and the first match
     * wins.
     */
    private static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                return item;
            }
            MenuItem inner = item.hasSubMenu() ? find(item.getSubMenu(), title) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Draws the activity's window and, over it, the dialog showing, if any. */
    static File screenshot(Activity activity, File out) throws Exception {
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Dims the screen with 50% black (alpha 128), then centres the dialog. For example, a
            // 720 px root and a 600 px dialog give an offset of 60.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f,
                    (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile gives a bare file name a parent directory, so mkdirs has something to
        // create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
