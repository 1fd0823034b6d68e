/*
 * Builds and sends one GET request per instance, all from the constructor, so creating a loader is
 * the whole call. The base address comes from a stored preference, falling back to a string
 * resource. The request goes to the geocoding endpoint when a query is given, otherwise to the
 * weather endpoint for a coordinate pair. The answer goes to a LocationSearchListener or a
 * WeatherResponseListener, and the failure to a ForecastErrorListener built with the same mode.
 * All loaders share one static Volley queue tied to the application context.
 */
package com.bralatix.NoTeQuemes.ui.forecast;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.SearchView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.location.LocationService;

import org.json.JSONObject;

/**
 * Starts one request to the services in its constructor. With a query it asks the geocoding
 * service and lists the places found; otherwise it asks the weather service for the given
 * latitude and longitude, or for the position of the LocationService. The answer goes to the
 * listener of the mode (0 current conditions, 1 hourly forecast, 2 alerts), failures to
 * ForecastErrorListener.
 */
public class ForecastLoader {

    /**
     * Shared across every loader; it is only read and replaced inside the synchronized
     * getRequestQueue.
     */
    private static RequestQueue requestQueue;
    /**
     * The application context the current queue was built on, kept so a different Application
     * forces a new queue.
     */
    private static Context queueContext;

    public ForecastLoader(Context context, Activity activity, String query, String latitude, String longitude,
                          SearchView searchView, int mode, boolean hasSavedData, String locationName,
                          LocationService locationService) {
        // Built before any branch so the no-position path below can end the same way a failed
        // request does.
        ForecastErrorListener errorListener = new ForecastErrorListener(activity, context, searchView, mode);

        // Only a screen has a refresh to show.
        if (activity != null)
            MainActivity.swipeRefresh.setRefreshing(true);

        // The services' base address ends with "/". The stored setting overrides the resource.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("servicio_url", context.getString(R.string.servicio_url));

        String url;
        Response.Listener<JSONObject> listener;
        // A non-null query always wins over coordinates, and this path needs a non-null activity
        // for findViewById.
        if (query != null) {
            url = baseUrl + "geocode?searchtext=" + Uri.encode(query);
            listener = new LocationSearchListener(activity, (RecyclerView) activity.findViewById(R.id.lista_busqueda),
                    searchView, mode);
        } else {
            // If either coordinate is missing, both are taken from the service. For example,
            // latitude "40.4" with a null longitude is replaced entirely by the service's
            // position.
            if (latitude == null || longitude == null) {
                if (locationService != null && locationService.canGetLocation) {
                    latitude = String.valueOf(locationService.latitude);
                    longitude = String.valueOf(locationService.longitude);
                } else {
                    // No position to ask for: the same end as a failed request.
                    errorListener.handleError();
                    return;
                }
            }
            // The coordinates are inserted as given, without encoding; only the search text is
            // encoded.
            url = baseUrl + "weather?lat=" + latitude + "&lon=" + longitude;
            listener = new WeatherResponseListener(context, searchView, activity, mode, hasSavedData, locationName);
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener);
        getRequestQueue(context).add(request);
    }

    /**
     * The app's one queue, made again when the Application it was made for is another.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        // Compares application contexts, not activities, so every screen in one process reuses the
        // same queue.
        Context applicationContext = context.getApplicationContext();
        if (requestQueue == null || queueContext != applicationContext) {
            // Stops the old queue's dispatcher threads before dropping the reference to it.
            if (requestQueue != null)
                requestQueue.stop();
            requestQueue = Volley.newRequestQueue(applicationContext);
            queueContext = applicationContext;
        }
        return requestQueue;
    }
}
