/*
 * Error callback for one forecast request, built by ForecastLoader with the same mode number as
 * the request. Volley calls onErrorResponse when the request fails, and ForecastLoader calls
 * handleError directly when it has no position to ask for. Both paths end the pull-to-refresh
 * spinner and then take the mode's own route to the no-data state.
 */
package com.bralatix.NoTeQuemes.ui.forecast;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.adapters.WeatherViewUpdater;

/**
 * A failed or unusable forecast: ends the refresh and shows the no-data state of the screen that
 * asked. type 0 is the current conditions, 1 the hourly forecast, 2 the alerts (no screen).
 */
public class ForecastErrorListener implements Response.ErrorListener {
    /**
     * Only needed by modes 0 and 1, which touch views; mode 2 may be built with a null activity.
     */
    private Activity activity;
    private SearchView searchView;
    private int type;

    public ForecastErrorListener(Activity activity, Context context, SearchView searchView, int type) {
        this.activity = activity;
        this.searchView = searchView;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A Volley failure gets the same treatment as a missing position, so the error itself is
        // not examined.
        handleError();
    }

    public void handleError() {
        // The spinner is a static on MainActivity and is null when no screen exists in the
        // process, as when the alert receiver runs on its own.
        if (MainActivity.swipeRefresh != null)
            MainActivity.swipeRefresh.setRefreshing(false);

        switch (type) {
            case 0:
                // With null data the updater shows the no-data layout.
                new WeatherViewUpdater(activity, searchView, null);
                break;
            case 1:
                // Assumes the activity is non-null and that both views are in its layout; only the
                // toolbar label is null-checked.
                LinearLayout sin_datos = (LinearLayout) activity.findViewById(R.id.sin_datos);
                sin_datos.setVisibility(View.VISIBLE);
                RecyclerView lista = (RecyclerView) activity.findViewById(R.id.lista_previsiones);
                // Clearing the adapter removes any rows left from an earlier answer, so they don't
                // show beside the no-data panel.
                lista.setAdapter(null);
                // The toolbar location label may be absent from the current layout.
                TextView localidad_toolbar = (TextView) activity.findViewById(R.id.localidad_toolbar);
                if (localidad_toolbar != null)
                    localidad_toolbar.setVisibility(View.GONE);
                break;
            default:
                // The alerts have no screen to update.
                break;
        }
    }
}
