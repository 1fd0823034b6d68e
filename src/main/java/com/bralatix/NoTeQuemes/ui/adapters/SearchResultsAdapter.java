/*
 * Shows place search results as clickable rows, each with its label and a location icon that
 * appears only when both coordinates are set. Binding any row also calls UiHelper.disableRefresh()
 * and dims the activity's scroll view. A tap on a row with both coordinates starts a
 * ForecastLoader for that place, passing the coordinates as strings along with the search view and
 * search mode. It then re-enables MainActivity.swipeRefresh and removes the dimming.
 */
package com.bralatix.NoTeQuemes.ui.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.forecast.ForecastLoader;
import com.bralatix.NoTeQuemes.ui.model.Coordinates;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

import java.util.List;

public final class SearchResultsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Coordinates> items;
    Activity activity;
    SearchView searchView;
    int searchMode;
    /**
     * lat and lon are overwritten on every bind, so they hold the last bound row's values; clicks
     * read the tapped row from items instead.
     */
    Double lat;
    Double lon;


    public SearchResultsAdapter(List<Coordinates> items, Activity activity, SearchView searchView, int searchMode) {
        this.items = items;
        this.activity = activity;
        this.searchView = searchView;
        this.searchMode = searchMode;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_busqueda, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHolder searchHolder = (SearchHolder) holder;
        lat = items.get(position).latitude;
        lon = items.get(position).longitude;

        if(lat!=null && lon!=null){
            searchHolder.icon.setVisibility(View.VISIBLE);
        } else{
            searchHolder.icon.setVisibility(View.GONE);
        }

        searchHolder.title.setText(items.get(position).label);

        UiHelper.disableRefresh();

        // Start and end alpha are both 0.4, so the scroll view is held at 40% opacity, and
        // setFillAfter keeps that after the zero-length animation ends.
        AlphaAnimation anim = new AlphaAnimation(0.4f, 0.4f);
        anim.setDuration(0);
        anim.setFillAfter(true);
        activity.findViewById(R.id.scroll).startAnimation(anim);
    }

    public final class SearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView icon;

        SearchHolder(View view) {
            super(view);

            title = ((TextView) view.findViewById(R.id.localidad));
            icon = ((ImageView) view.findViewById(R.id.icon_ubicacion));
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {

            // COMPRUEBA SI LAS COORDENADAS TIENEN UN VALOR DE LAT Y LON ASOCIADOS QUE NO SEAN NULL
            if (items.get(getAdapterPosition()).longitude != null && items.get(getAdapterPosition()).latitude != null) {
                // getAdapterPosition() resolves the tapped row at click time; a row without both
                // coordinates ignores the tap and the dimming stays.
                String lon2 = items.get(getAdapterPosition()).longitude.toString();
                String lat2 = items.get(getAdapterPosition()).latitude.toString();
                new ForecastLoader(activity, activity, null, lat2, lon2, searchView, searchMode, false,
                        items.get(getAdapterPosition()).label, null);

                MainActivity.swipeRefresh.setEnabled(true);
                // Clearing the animation removes the 40% dimming applied while rows were bound.
                activity.findViewById(R.id.scroll).clearAnimation();
            }
        }
    }
}
