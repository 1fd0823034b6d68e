/*
 * Handles a weather JSON answer that holds current_observation and hourly_forecast, and acts on it
 * according to type. Type 0 builds a Product of current conditions and hands it to
 * WeatherViewUpdater. Type 1 groups the hourly forecast into SunProtection runs and shows them in
 * a PrevisionFragment. Type 2 builds the same Product and posts a notification when its UV index
 * is 8 or more. Any JSONException, including one thrown on purpose for an empty forecast, stops
 * the refresh spinner and hands the same context, search view and type to ForecastErrorListener.
 */
package com.bralatix.NoTeQuemes.ui.forecast;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.widget.SearchView;

import com.android.volley.Response;
import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.adapters.WeatherViewUpdater;
import com.bralatix.NoTeQuemes.ui.format.WeatherTextFormatter;
import com.bralatix.NoTeQuemes.ui.fragments.PrevisionFragment;
import com.bralatix.NoTeQuemes.ui.model.Product;
import com.bralatix.NoTeQuemes.ui.model.SunProtection;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherResponseListener implements Response.Listener<JSONObject> {
    private String locationName;
    private Context context;
    /**
     * When true, type 1 still computes the runs but does not replace the content fragment.
     */
    private boolean hasSavedData;
    /**
     * Selects the branch of onResponse: 0 updates the current view, 1 builds hourly runs and 2
     * posts a notification. Any other value parses the common fields and then does nothing.
     */
    private int type;
    private SearchView searchView;
    private Activity activity;

    /**
     * locationName may be null, in which case each answer's display_location.full is used. Types 0
     * and 1 use only activity, type 2 uses only context, and the error path uses both.
     */
    public WeatherResponseListener(Context context, SearchView searchView,
                                   Activity activity, int type, boolean hasSavedData, String locationName) {
        this.searchView = searchView;
        this.context = context;
        this.activity = activity;
        this.type = type;
        this.hasSavedData = hasSavedData;
        this.locationName = locationName;
    }

    /**
     * Every value is kept as the string the answer holds. The current UV comes from
     * current_observation.UV, while uvi comes from the first hourly entry, so an empty
     * hourly_forecast makes get(0) throw JSONException and the caller reports an error.
     */
    private static Product buildWeatherData(JSONObject current_observation, JSONArray hourly_forecast, String locationName) throws JSONException {
        String weather = current_observation.getString("weather");
        String time = current_observation.getString("local_time_rfc822");
        String icon_url = current_observation.getString("icon_url");

        String temp_c = current_observation.getString("temp_c");
        String temp_f = current_observation.getString("temp_f");
        String uv = current_observation.getString("UV");
        String uvi = ((JSONObject) hourly_forecast.get(0)).getString("uvi");

        return new Product(locationName, temp_c, temp_f, icon_url, uv, uvi, weather, time);
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {

        try {
            JSONObject current_observation = jsonObject.getJSONObject("current_observation");
            JSONObject display_location = current_observation.getJSONObject("display_location");
            JSONArray hourly_forecast = jsonObject.getJSONArray("hourly_forecast");
            String locationName;
            // A name given to the constructor overrides display_location.full. display_location is
            // still required above, so its absence throws even when a name was given.
            if (this.locationName == null) {
                locationName = display_location.getString("full");
            } else {
                locationName = this.locationName;
            }
            switch (type) {

                case 0:
                    /**
                     * Update the view with the current conditions
                     */
                    new WeatherViewUpdater(activity, searchView, buildWeatherData(current_observation, hourly_forecast, locationName));
                    break;
                case 1:
                    /**
                     * Show forecast by hour
                     */
                    JSONObject nextHour;
                    ArrayList<SunProtection> products = new ArrayList<>();
                    String lastHour = null;
                    JSONObject FCTTIME;
                    SunProtection sunProtection = null;
                    // The hours are split into runs. A run closes when the day or the UV index
                    // changes, and its end hour (endHour) is the hour that opens the next run.
                    // Example: hours 10, 11, 12 with uvi 5, 5, 7 give 10→12 at 5 and 12→12 at 7.
                    for (int i = 0; i < hourly_forecast.length(); i++) {
                        // Values are read as strings, so the uvi checks below are text equality;
                        // "5" and "5.0" would count as different indexes.
                        nextHour = (JSONObject) hourly_forecast.get(i);
                        FCTTIME = nextHour.getJSONObject("FCTTIME");
                        lastHour = FCTTIME.getString("hour");

                        String uvIndex = nextHour.getString("uvi");
                        String day = FCTTIME.getString("mday");
                        String month = FCTTIME.getString("mon_abbrev");
                        String week = FCTTIME.getString("weekday_name_abbrev");

                        /**
                         * Create first product
                         */
                        if (i == 0) {
                            // The first hour opens the first run; later hours open a run only
                            // through the two checks below.
                            sunProtection = new SunProtection(lastHour, uvIndex, day, month, week, activity);
                        }
                        /**
                         * A change of day closes the current product
                         */
                        if (!day.equals(sunProtection.day)) {
                            // The closing run ends at the hour that starts the new day, and the
                            // new run starts at that same hour with the new day, month and
                            // weekday.
                            sunProtection.endHour = lastHour;
                            products.add(sunProtection);
                            sunProtection = new SunProtection(lastHour, uvIndex, day, month, week, activity);
                        }
                        /**
                         * Every change in uvi is considered a brand new product
                         */
                        if (!uvIndex.equals(sunProtection.uvIndexText)) {
                            // This check runs after the day check for the same hour, so when both
                            // change at once, the run just opened for the new day is compared here
                            // against this hour's uvi.
                            sunProtection.endHour = lastHour;
                            products.add(sunProtection);
                            sunProtection = new SunProtection(lastHour, uvIndex, day, month, week, activity);
                        }
                    }

                    /**
                     * Last hour will be defined after loop end
                     */
                    // An empty hourly_forecast opens no run: it is handled as a failed answer.
                    if (sunProtection == null)
                        throw new JSONException("hourly_forecast vacío");
                    // The last run has no following hour, so it ends at the last hour read; a
                    // one-hour forecast gives a single run opened and closed at the same hour.
                    sunProtection.endHour = lastHour;
                    products.add(sunProtection);

                    // The fragment is added only when the screen has no saved data.
                    if (!hasSavedData) {
                        // Carries the place name, all runs in hour order and refrescado set to
                        // true, for the fragment to read from its arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("localidad", locationName);
                        bundle.putParcelableArrayList("previsiones", products);
                        bundle.putBoolean("refrescado", true);
                        PrevisionFragment previsionFragment = new PrevisionFragment();
                        previsionFragment.setArguments(bundle);

                        // Type 1 needs activity to be a FragmentActivity for this cast. replace
                        // swaps out whatever fragment occupies content_frame.
                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, previsionFragment);
                        transaction.commit();
                    }

                    break;

                case 2:

                    /**
                     * Update notification
                     */
                    Product product = buildWeatherData(current_observation, hourly_forecast, locationName);
                    // Below 8 nothing is posted, and any earlier notification is left as it was.
                    if (product.uvIndex >= 8) {

                        float uvIndex = product.uvIndex;
                        String name = product.name;
                        String temp_c = product.tempC;
                        String weather = product.weather;
                        String time = product.time;

                        Intent resultIntent = new Intent(context, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK makes a tap open MainActivity as the only
                        // activity of a fresh task, which starting from a non-activity context
                        // requires.
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                                .setSmallIcon(R.drawable.ic_beach_access_white_24dp)
                                .setContentTitle(WeatherTextFormatter.uvRiskText(uvIndex, context))
                                .setContentText(WeatherTextFormatter.notificationText(name, temp_c, weather, time, context));
                        new NotificationCompat.BigTextStyle(mBuilder)
                                .bigText(WeatherTextFormatter.notificationText(name, temp_c, weather, time, context))
                                .setBigContentTitle(WeatherTextFormatter.uvRiskText(uvIndex, context));
                        // setPriority is applied only from API 16 upward.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            mBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
                        mBuilder.setAutoCancel(true);
                        mBuilder.addAction(R.drawable.ic_dots_horizontal_grey600_24dp, context.getString(R.string.mas_info), PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT));
                        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // An index from 8 up to but not including 11 gets the very-high-risk
                        // colour, and 11 or more the extreme colour; 10.5 takes the first branch
                        // and 11.0 the second.
                        mBuilder.setColor(uvIndex >= 8f && uvIndex < 11f
                                ? context.getResources().getColor(R.color.riesgomuyalto)
                                : uvIndex > 10f
                                ? context.getResources().getColor(R.color.riesgoextremo)
                                : Color.TRANSPARENT);
                        // The fixed id 99 makes each alert replace the previous one instead of
                        // stacking.
                        mNotificationManager.notify(99, mBuilder.build());
                        // Skipped while the static tracker is unset; the event action joins the
                        // place name and the UV index.
                        if (MainActivity.tracker != null)
                            MainActivity.tracker.send(new HitBuilders.EventBuilder().setCategory("Notificación").setAction(name + " índex " + uvIndex).build());
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // swipeRefresh is static and may be null on this path, so it is checked before use.
            if (MainActivity.swipeRefresh != null)
                MainActivity.swipeRefresh.setRefreshing(false);
            new ForecastErrorListener(activity, context, searchView, type).handleError();
        }
    }
}
