/*
 * Turns a geocoding JSON answer into a list of place results shown in a RecyclerView. onResponse
 * walks Response.View[*].Result[*].Location and makes one Coordinates entry per result from the
 * DisplayPosition latitude and longitude and the Address label. It then installs a vertical list
 * whose SearchResultsAdapter gets that list, the search view and adapterMode. Afterwards it hides
 * the toolbar place title and stops the shared pull-to-refresh spinner; a malformed answer goes to
 * ForecastErrorListener instead.
 */
package com.bralatix.NoTeQuemes.ui.forecast;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.adapters.SearchResultsAdapter;
import com.bralatix.NoTeQuemes.ui.model.Coordinates;
import com.bralatix.NoTeQuemes.ui.model.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationSearchListener implements Response.Listener<JSONObject> {
    /**
     * Passed unchanged to SearchResultsAdapter on success and to ForecastErrorListener on failure.
     */
    private int adapterMode;
    private RecyclerView recyclerView;
    private Activity activity;
    private SearchView searchView;

    public LocationSearchListener(Activity activity, RecyclerView recyclerView, SearchView simpleSearchView, int adapterMode) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.searchView = simpleSearchView;
        this.adapterMode = adapterMode;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {

        try {
            ArrayList<Coordinates> coordinates = new ArrayList<>();
            JSONObject jsonObjectResponse = jsonObject.getJSONObject("Response");
            JSONArray views = jsonObjectResponse.getJSONArray("View");
            JSONArray results;
            // org.json's isNull is also true when View is empty, because an index with no value
            // counts as null. So an empty answer yields one row holding the not-found text with
            // null latitude and longitude, not an empty list.
            if (views.isNull(0)) {

                String result = activity.getString(R.string.no_encontradas_localidades);
                coordinates.add(new Coordinates(result, null, null));
            } else {
                // Results from every view are flattened in order, so two views with 2 and 3
                // results give 5 rows.
                for (int i = 0; i < views.length(); i++) {
                    JSONObject view = (JSONObject) views.get(i);
                    results = view.getJSONArray("Result");
                    for (int j = 0; j < results.length(); j++) {
                        JSONObject item = (JSONObject) results.get(j);
                        JSONObject location = item.getJSONObject("Location");
                        JSONObject DisplayPosition = location.getJSONObject("DisplayPosition");
                        Double lon = DisplayPosition.getDouble("Longitude");
                        Double lat = DisplayPosition.getDouble("Latitude");
                        JSONObject Address = location.getJSONObject("Address");
                        String result = Address.getString("Label");
                        coordinates.add(new Coordinates(result, lat, lon));
                    }
                }
            }
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(mManager);
            SearchResultsAdapter mAdapter = new SearchResultsAdapter(coordinates, activity, searchView, adapterMode);
            recyclerView.setAdapter(mAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(activity));
            TextView localidadToolbar = (TextView) activity.findViewById(R.id.localidad_toolbar);
            if (localidadToolbar != null) {
                // Only a visible title is hidden; a missing or already hidden one is left alone.
                if (localidadToolbar.isShown()) localidadToolbar.setVisibility(View.GONE);
            }
            MainActivity.swipeRefresh.setRefreshing(false);
        } catch (JSONException e) {
            e.printStackTrace();
            MainActivity.swipeRefresh.setRefreshing(false);
            new ForecastErrorListener(activity, activity, searchView, adapterMode).handleError();
        }
    }
}
