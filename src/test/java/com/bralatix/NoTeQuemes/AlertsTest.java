/*
 * Robolectric tests of the UV alert path. They check that the drawer switch stores the preference,
 * shows a toast and sets or cancels the alarm. They check that RecibidorAlertasClima reschedules
 * itself and posts notification 99 with band text and colour. They also check that
 * WeatherResponseListener in mode 2 posts only for high current UV. Each test starts a
 * WeatherServer through TestApp and stops it afterwards. Alarm delays are checked against the
 * shadow AlarmManager's next scheduled alarm.
 */
package com.bralatix.NoTeQuemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.widget.Switch;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.format.WeatherTextFormatter;
import com.bralatix.NoTeQuemes.ui.forecast.WeatherResponseListener;
import com.bralatix.NoTeQuemes.ui.receivers.RecibidorAlertasClima;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import weatherservice.WeatherServer;

/** The drawer's alerts switch, the alarm and RecibidorAlertasClima's notification 99. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private WeatherServer server;
    private final Context app = TestApp.app();
    /**
     * Same default preferences the app reads, so values written here are seen by the code under
     * test.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Robolectric shadows record every alarm set and notification posted so the tests can inspect
     * them.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notificationManager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(notificationManager);

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, stopped in tearDown even when the test fails.
        server = TestApp.startService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawerSwitchSetsAndCancelsTheAlarm() {
        // Posted before MainActivity opens so the test can see that opening the screen removes it.
        notificationManager.notify(99, new Notification());
        TestApp.sunny();
        MainActivity activity = TestApp.main().get();
        assertNull("opening MainActivity removes notification 99", notifications.getNotification(99));

        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_alertas).isVisible());
        Switch alertsSwitch = (Switch) drawer.getMenu().findItem(R.id.nav_alertas_info).getActionView();
        // The preference has not been written yet, so the switch is expected to start off.
        assertFalse(alertsSwitch.isChecked());

        alertsSwitch.setChecked(true);
        assertTrue(preferences.getBoolean("notificaciones", false));
        assertEquals(app.getString(R.string.toast_activadas_notis), ShadowToast.getTextOfLatestToast());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // A delay of 0 means the first check is due immediately, within the helper's 5 s
        // tolerance.
        assertAlarmForReceiver(0);

        alertsSwitch.setChecked(false);
        assertFalse(preferences.getBoolean("notificaciones", true));
        assertEquals(app.getString(R.string.toast_desactivadas_notis), ShadowToast.getTextOfLatestToast());
        // Turning the switch off is expected to cancel the alarm rather than leave it to fire.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void highUvPostsTheNotificationAndChecksAgainInAnHour() throws Exception {
        preferences.edit().putBoolean("notificaciones", true).commit();
        TestApp.sunny();

        // Calls the receiver directly, as the alarm would, without waiting for one to fire.
        new RecibidorAlertasClima().onReceive(app, new Intent(app, RecibidorAlertasClima.class));
        // The next check, one hour (3600000 ms) away, is already set before the forecast answer
        // arrives.
        assertAlarmForReceiver(3600000L);
        // The notification comes from an asynchronous request, so the test idles until it appears.
        assertTrue(TestApp.idleUntil(() -> notifications.getNotification(99) != null));

        Notification notification = notifications.getNotification(99);
        String title = app.getString(R.string.riesgoextremo);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        // place (a data file's place or the coordinates): °C, weather. local time
        assertTrue(text, text.matches(".+: -?\\d+\\.\\d ºC, Despejado\\. "
                + "\\w{3}, \\d\\d \\w{3} \\d{4} \\d\\d:\\d\\d:\\d\\d [+-]\\d{4}"));
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The colour is expected to follow the risk band, as the title does.
        assertEquals(app.getColor(R.color.riesgoextremo), notification.color);
        assertEquals(1, notification.actions.length);
        assertEquals(app.getString(R.string.mas_info), notification.actions[0].title.toString());
        // The single action is expected to open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void receiverRetriesWithoutPositionAndDoesNothingWhenOff() {
        preferences.edit().putBoolean("notificaciones", true).commit();
        Intent intent = new Intent(app, RecibidorAlertasClima.class);

        // Permission but no position yet: try again in ten minutes.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted but no last fix exists in the test, so the receiver has no
        // position to ask with.
        new RecibidorAlertasClima().onReceive(app, intent);
        // 600000 ms is the ten-minute retry.
        assertAlarmForReceiver(600000L);

        // Alerts off: nothing at all, even where the UV is high.
        alarms.getNextScheduledAlarm();
        TestApp.sunny();
        preferences.edit().putBoolean("notificaciones", false).commit();
        new RecibidorAlertasClima().onReceive(app, intent);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void riskTextsAndNotificationColoursFollowTheBands() throws Exception {
        // Pairs straddle each boundary. For example, 2.9 is low and 3 is moderate; 10.9 is very
        // high and 11 is extreme.
        float[] edges = {0f, 0.1f, 2.9f, 3f, 5.9f, 6f, 7.9f, 8f, 10.9f, 11f};
        int[] texts = {R.string.nohayriesgo, R.string.riesgobajo, R.string.riesgobajo, R.string.riesgomoderado,
                R.string.riesgomoderado, R.string.riesgoalto, R.string.riesgoalto, R.string.riesgomuyalto,
                R.string.riesgomuyalto, R.string.riesgoextremo};
        for (int i = 0; i < edges.length; i++)
            assertEquals("UV " + edges[i], app.getString(texts[i]), WeatherTextFormatter.uvRiskText(edges[i], app));

        String[] uv = {"7", "8", "11"};
        // A current UV of 7 is expected to post nothing (null), while 8 and 11 post with the
        // very-high and extreme colours. The hourly uvi of 3 doesn't decide it.
        Integer[] colours = {null, app.getColor(R.color.riesgomuyalto), app.getColor(R.color.riesgoextremo)};
        for (int i = 0; i < uv.length; i++) {
            // Clears the previous round's notification so a null result really means nothing was
            // posted.
            notificationManager.cancelAll();
            // Mode 2 with no activity or search view is the alerts path a background receiver
            // uses.
            new WeatherResponseListener(app, null, null, 2, false, null).onResponse(new JSONObject(
                    "{\"current_observation\":{\"display_location\":{\"full\":\"Madrid, España\"},"
                    + "\"weather\":\"Despejado\",\"local_time_rfc822\":\"Tue, 15 Dec 2026 13:00:00 +0100\","
                    + "\"icon_url\":\"x\",\"temp_c\":\"14.2\",\"temp_f\":\"57.6\",\"UV\":\"" + uv[i] + "\"},"
                    + "\"hourly_forecast\":[{\"uvi\":\"3\"}]}"));
            Notification notification = notifications.getNotification(99);
            assertEquals("UV " + uv[i], colours[i], notification == null ? null : notification.color);
        }
        // An answer without hours, with no screen in this process: no notification and no crash.
        notificationManager.cancelAll();
        // Mimics a process with no MainActivity, where ForecastErrorListener must skip the
        // spinner.
        MainActivity.swipeRefresh = null;
        new WeatherResponseListener(app, null, null, 2, false, null).onResponse(new JSONObject(
                "{\"current_observation\":{\"display_location\":{\"full\":\"X\"}},\"hourly_forecast\":[]}"));
        assertNull(notifications.getNotification(99));
    }

    /** The one alarm set is for RecibidorAlertasClima, that long from now. */
    private void assertAlarmForReceiver(long delayMillis) {
        // peek leaves the alarm scheduled, unlike getNextScheduledAlarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        long delay = alarm.triggerAtTime - System.currentTimeMillis();
        // The trigger time was computed before this check, so the remaining delay is at most the
        // requested one and less than 5000 ms short of it. For example, 3600000 must fall in
        // (3595000, 3600000].
        assertTrue("delay " + delay, delay <= delayMillis && delay > delayMillis - 5000);
        assertEquals(RecibidorAlertasClima.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
