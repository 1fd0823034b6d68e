/*
 * Static helpers shared by the screens. One shows the stored phototype's image, one disables
 * pull-to-refresh, one lets snackbar text wrap, and two set or cancel the UV alert alarm.
 * Scheduling and cancelling share one PendingIntent builder, so cancel always matches what was
 * set.
 */
package com.bralatix.NoTeQuemes.ui.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.receivers.RecibidorAlertasClima;

import java.util.Calendar;

/**
 * Small view and alarm helpers shared by the screens.
 */
public final class UiHelper {

    /**
     * Parallel to SKIN_TYPE_IMAGES: title i pairs with image i, and both hold six entries.
     */
    private static final int[] SKIN_TYPE_TITLES = {R.string.titulo_fototipoI, R.string.titulo_fototipoII,
            R.string.titulo_fototipoIII, R.string.titulo_fototipoIV, R.string.titulo_fototipoV,
            R.string.titulo_fototipoVI};
    private static final int[] SKIN_TYPE_IMAGES = {R.drawable.fototipo1, R.drawable.fototipo2,
            R.drawable.fototipo3, R.drawable.fototipo4, R.drawable.fototipo5, R.drawable.fototipo6};

    private UiHelper() {
    }

    /**
     * Shows the stored phototype's image in the toolbar, or hides it when none is stored.
     */
    public static void showSkinTypeImage(Activity activity) {
        ImageView image = (ImageView) activity.findViewById(R.id.imagen_fototipo);
        if (image == null)
            return;
        // The stored value is matched against the localized title text, not an index. The default
        // empty string matches no title, so the image is hidden.
        String skinType = PreferenceManager.getDefaultSharedPreferences(activity).getString("fototipo", "");
        for (int i = 0; i < SKIN_TYPE_TITLES.length; i++) {
            if (skinType.equals(activity.getString(SKIN_TYPE_TITLES[i]))) {
                image.setImageResource(SKIN_TYPE_IMAGES[i]);
                image.setVisibility(View.VISIBLE);
                return;
            }
        }
        image.setVisibility(View.GONE);
    }

    /**
     * Assumes MainActivity.swipeRefresh has already been set; unlike ForecastErrorListener, there
     * is no null check here.
     */
    public static void disableRefresh() {
        MainActivity.swipeRefresh.setEnabled(false);
    }

    /**
     * Lets the snackbar's text take several lines instead of being cut.
     */
    public static void setSnackbarMaxLines(Snackbar snackbar) {
        // snackbar_text is the design support library's id for the snackbar message view.
        TextView text = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        text.setMaxLines(5);
    }

    /**
     * The same PendingIntent MainActivity sets for the UV alerts (request code 99).
     */
    private static PendingIntent uvAlarmIntent(Context context) {
        // The same request code and target component give an equal PendingIntent, which is what
        // lets cancel find the alarm that set created.
        return PendingIntent.getBroadcast(context, 99, new Intent(context, RecibidorAlertasClima.class), 0);
    }

    public static void cancelUvAlarm(Context context) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(uvAlarmIntent(context));
    }

    public static void scheduleUvAlarm(Context context, long delayMillis) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Sets the trigger in wall-clock time with wake-up. For example, a delay of 3600000 fires
        // one hour from now. Setting an equal PendingIntent again replaces the earlier alarm
        // rather than adding a second one.
        alarm.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + delayMillis,
                uvAlarmIntent(context));
    }
}
