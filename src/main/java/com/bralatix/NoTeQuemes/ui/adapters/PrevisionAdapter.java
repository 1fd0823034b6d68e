/*
 * Binds a list of SunProtection forecast slots to a RecyclerView, one row per slot, with a
 * separate date view built by a(ViewGroup) and filled by b. Each row shows hours and the UV text,
 * and its colors come from the UV index band. The row can expand: the state lives in the item's
 * detailsVisibility field, so it survives recycling and rebinding. An expanded row shows either a
 * test prompt, when skinType is empty, or the protection details; the test button replaces the
 * content frame with IntroFragment. Every row bind also collapses the search view and stops
 * MainActivity's static refresh spinner, so MainActivity.onCreate must have run first.
 */
package com.bralatix.NoTeQuemes.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.fragments.IntroFragment;
import com.bralatix.NoTeQuemes.ui.model.SunProtection;

import java.util.List;

/**
 * Adaptador para poblar datos de las previsiones de radiacion en un RecyclerViewHeader
 */

public final class PrevisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements a.a.a.a.a.a  {

    private LayoutInflater inflater;
    /**
     * The caller's list itself is kept, not a copy, so the expand toggles below write
     * detailsVisibility into objects the caller also holds.
     */
    List<SunProtection> items;
    /**
     * Used for colors and drawables, and cast to FragmentActivity for fragment swaps, so it must
     * also be a FragmentActivity.
     */
    Activity activity;
    private SearchView searchView;
    /**
     * The expand handler sets stackFromEnd on it when the last row is toggled.
     */
    LinearLayoutManager layoutManager;
    /**
     * Read once in the constructor, so later subtitle changes go to the bar attached at that time.
     */
    android.support.v7.app.ActionBar actionBar;


    /**
     * activity must be an android.support.v7.app.AppCompatActivity, or the cast on the last line
     * throws ClassCastException.
     */
    public PrevisionAdapter(Context context, List<SunProtection> items, Activity activity, SearchView searchView, LinearLayoutManager layoutManager) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.activity = activity;
        this.searchView = searchView;
        this.layoutManager = layoutManager;
        actionBar = ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar();
    }

    @Override
    public final int getItemCount() {
        // Row count equals list size; the date views are not counted here.
        return items.size();
    }

    //Header ID para el StickyHeader: la fecha convertida en long.
    @Override
    public final long a(int i) {
        // day must parse as a decimal long, or this throws NumberFormatException. Rows with
        // equal day values share one header, so items should be sorted by day.
        return Long.parseLong(items.get(i).day);
    }

    //ViewHolder para el cabecero
    @Override
    public final RecyclerView.ViewHolder a(ViewGroup parent) {
        // Inflates the date section layout; b fills it.
        View view = inflater.inflate(R.layout.item_seccion_fecha, parent, false);
        return new DateHeaderHolder(view);
    }

    //ViewHolder para los items
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row holder is a PrevisionHolder, which makes the cast in
        // onBindViewHolder hold.
        View view = inflater.inflate(R.layout.item_prevision, parent, false);
        return new PrevisionHolder(view);
    }

    //Set de los datos a los items del Header
    @Override
    public final void b(RecyclerView.ViewHolder vh, int position) {
        // The cast assumes vh came from a(ViewGroup).
        final DateHeaderHolder viewHolder = (DateHeaderHolder) vh;
        final TextView dayNumber = (TextView) viewHolder.itemView.findViewById(R.id.section_fecha_dia);
        final TextView monthName = (TextView) viewHolder.itemView.findViewById(R.id.section_fecha_mes);
        final TextView dayWeek= (TextView) viewHolder.itemView.findViewById(R.id.section_fecha_diasemana);

        // The header shows the run's day, month and weekday as they stand.
        dayNumber.setText(String.valueOf((items.get(position).day)));
        monthName.setText(String.valueOf(items.get(position).month));
        dayWeek.setText(String.valueOf(items.get(position).weekday));
    }


    /**
     * Keeps dayText, but b looks its views up directly instead of using this field.
     */
    static final class DateHeaderHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public DateHeaderHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.section_fecha_dia);
        }
    }

    //Set de los datos a los items de las previsiones
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Hours and UV text are set for every row; all remaining styling below depends on
        // uvIndexText.
        final PrevisionHolder mHolder = (PrevisionHolder) holder;
        mHolder.startHour.setText(items.get(position).startHour);
        mHolder.endHour.setText(items.get(position).endHour);
        mHolder.uviText.setText(items.get(position).uvIndexText);

        final float riskIndex = items.get(position).uvIndex;

        // When uvIndexText is null, the expand state, colors and detail texts are left as the
        // recycled view had them.
        if (items.get(position).uvIndexText != null) {

            // detailsVisibility VISIBLE marks the row as expanded and shows the "less" icon. Any
            // other value collapses it and hides both detail layouts.
            if (items.get(position).detailsVisibility == View.VISIBLE) {
                mHolder.expandButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_expand_less_white_24dp));
                // An empty skinType selects the test prompt and any other value the info layout; a
                // null skinType throws here.
                if (items.get(position).skinType.equals("")) {
                    mHolder.testLayout.setVisibility(View.VISIBLE);
                    mHolder.infoLayout.setVisibility(View.GONE);
                } else {
                    mHolder.testLayout.setVisibility(View.GONE);
                    mHolder.infoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.testLayout.setVisibility(View.GONE);
                mHolder.infoLayout.setVisibility(View.GONE);
                mHolder.expandButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_expand_more_white_24dp));
            }

            // spf and previsionText are parsed as HTML, so markup in them is shown styled.
            mHolder.spfText.setText(Html.fromHtml(items.get(position).spf));
            mHolder.medText.setText(Html.fromHtml(items.get(position).previsionText));

            // Each band's lower bound is inclusive: 0 gives no risk, 2.9 low, 3 moderate, 7.5
            // high, 10.9 very high, 11 or more extreme. A negative index matches no band and
            // leaves the colors unchanged.
            if (riskIndex == 0) {
                mHolder.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider));
                mHolder.riskText.setText(R.string.nohayriesgo);
                // With zero risk the expand button is hidden, so the row cannot be expanded; each
                // other band shows the button and tints it in the band color.
                mHolder.expandButton.setVisibility(View.GONE);
            }

            if (riskIndex > 0 && riskIndex < 3) {
                mHolder.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgobajo));
                mHolder.riskText.setText(R.string.riesgobajo);
                mHolder.expandButton.setVisibility(View.VISIBLE);
                mHolder.expandButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.riesgobajo) ));
            }

            if (riskIndex >= 3 && riskIndex < 6) {
                mHolder.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgomoderado));
                mHolder.riskText.setText(R.string.riesgomoderado);
                mHolder.expandButton.setVisibility(View.VISIBLE);
                mHolder.expandButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.riesgomoderado) ));
            }

            if (riskIndex >= 6 && riskIndex < 8) {
                mHolder.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgoalto));
                mHolder.riskText.setText(R.string.riesgoalto);
                mHolder.expandButton.setVisibility(View.VISIBLE);
                mHolder.expandButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.riesgoalto) ));
            }

            if (riskIndex >= 8 && riskIndex < 11) {
                mHolder.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgomuyalto));
                mHolder.riskText.setText(R.string.riesgomuyalto);
                mHolder.expandButton.setVisibility(View.VISIBLE);
                mHolder.expandButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.riesgomuyalto) ));
            }

            if (riskIndex >= 11) {
                mHolder.indexLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgoextremo));
                mHolder.riskText.setText(R.string.riesgoextremo);
                mHolder.expandButton.setVisibility(View.VISIBLE);
                mHolder.expandButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.riesgoextremo) ));
            }
        }

        // Runs on every row bind, so any open search is collapsed whenever rows are redrawn.
        if (searchView != null) {
            searchView.onActionViewCollapsed();
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }

        // Reaching this line means at least one row was bound, so the refresh spinner is stopped.
        MainActivity.swipeRefresh.setRefreshing(false);
    }



    //ViewHolder de cada previsión
    public final class PrevisionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views are looked up once here and reused on each bind.
         */
        TextView startHour;
        TextView endHour;
        TextView uviText;
        TextView riskText;
        TextView medText;
        TextView spfText;
        LinearLayout indexLayout;
        LinearLayout testLayout;
        LinearLayout infoLayout;
        FloatingActionButton expandButton;
        FloatingActionButton testButton;

        /**
         * The holder is the single listener for both buttons; onClick tells them apart by view id.
         */
        public PrevisionHolder(View itemView) {
            super(itemView);

            startHour = (TextView) itemView.findViewById(R.id.hora_inicio);
            endHour = (TextView) itemView.findViewById(R.id.hora_fin);
            uviText = (TextView) itemView.findViewById(R.id.uvi);
            riskText = (TextView) itemView.findViewById(R.id.riesgo);
            expandButton = (FloatingActionButton) itemView.findViewById(R.id.fab_expand);
            medText = (TextView) itemView.findViewById(R.id.info_med);
            spfText = (TextView) itemView.findViewById(R.id.info_spf);
            indexLayout = (LinearLayout) itemView.findViewById(R.id.layout_indice);
            testLayout = (LinearLayout) itemView.findViewById(R.id.layout_ir_a_test);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.info);
            testButton = (FloatingActionButton) itemView.findViewById(R.id.fab_test);


            // Listeners de los botones de expandir y de ir al test
            expandButton.setOnClickListener(this);
            testButton.setOnClickListener(this);

        }

        @Override
        public final void onClick(View view) {

            // Matching by id needs the test and expand buttons to have different ids.
            if (view.getId() == testButton.getId()) {
                // Marks the drawer's second item, because this swap does not go through the drawer
                // listener.
                MainActivity.navigationView.getMenu().getItem(1).setChecked(true);

                IntroFragment fragment = new IntroFragment();

                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // Same pattern as MainActivity.showFragment: replace the content frame and add a
                // back stack entry.
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();

                actionBar.setSubtitle(R.string.test);
            } else if (view.getId() == expandButton.getId()) {

                // This toggles between VISIBLE (expanded) and GONE. Binding only tests for
                // VISIBLE, so any other value would collapse the row.
                if (items.get(getAdapterPosition()).detailsVisibility == View.VISIBLE) {
                    items.get(getAdapterPosition()).detailsVisibility = View.GONE;
                }else{
                    items.get(getAdapterPosition()).detailsVisibility = View.VISIBLE;
                }

                // Only when the last row is toggled: with 5 items, position 4 gives 5 == 4+1, so
                // the list is then laid out from its bottom edge. Nothing here sets it back to
                // false.
                if (items.size() == getAdapterPosition()+1){
                    layoutManager.setStackFromEnd(true);
                }

                // Rebinding every row reruns onBindViewHolder, which reads the new
                // detailsVisibility, and that also collapses the search view and stops the spinner
                // again.
                PrevisionAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
