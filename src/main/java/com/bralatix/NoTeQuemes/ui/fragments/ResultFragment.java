/*
 * Computes a skin-type result from quiz answers kept in the default SharedPreferences and shows it
 * as a title, subtitle, description and animated GIF. onCreateView binds the views and calls
 * updateResult. updateResult sums the answers through getTotalPoints, stores the total, the chosen
 * type title and a "med" number, and then starts the GIF. When the page later becomes visible,
 * setUserVisibleHint compares a fresh sum with the stored total and redraws only if they differ.
 * The floating button swaps this screen for HomeFragment and resets the activity's subtitle and
 * drawer selection.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public final class ResultFragment extends Fragment {

    private GifImageView gifView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descriptionView;
    /**
     * Loaded from one of six asset GIFs in updateResult, and stopped in onDestroy.
     */
    private GifDrawable gifDrawable;
    private SharedPreferences preferences;
    /**
     * Kept so the click handler can reset the subtitle after this fragment's view was built.
     */
    private ActionBar actionBar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Must be loaded before updateResult runs, since it writes through this field.
        preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());

        View view = layoutInflater
                .inflate(
                        R.layout.resultado_test_fragment,
                        viewGroup, false);

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        actionBar = ((AppCompatActivity) getActivity())
                .getSupportActionBar();

        titleView = (TextView) view.findViewById(R.id.title);
        subtitleView = (TextView) view.findViewById(R.id.subtitle);
        descriptionView = (TextView) view
                .findViewById(R.id.description);
        gifView = (GifImageView) view.findViewById(R.id.gif);

        // Runs only after all four views are bound, because updateResult writes into each of them.
        updateResult();

        FloatingActionButton fabVolver = (FloatingActionButton) view
                .findViewById(R.id.fab_volver);
        fabVolver.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The transaction is added to the back stack, so Back returns to this result.
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment())
                        .addToBackStack(null).commit();

                actionBar.setSubtitle(
                        R.string.condiciones_actuales);

                // Checks the first drawer item to match the HomeFragment now shown; this needs
                // MainActivity's static navigationView to be set.
                MainActivity.navigationView
                        .getMenu().getItem(0)
                        .setChecked(true);
            }
        });

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every getTotalPoints call re-reads preferences and re-sums the answers, so all the checks
     * below see one total as long as the answers do not change during this call. For example,
     * answers summing to 14 fall in the 13 to 18 branch, which gives type III and med 4.
     */
    private void updateResult() {

        SharedPreferences.Editor editor = preferences.edit();

        // The total is stored before anything else so that setUserVisibleHint(boolean) can tell
        // when answers changed since the last time the result was shown.
        editor.putInt("puntostotales", getTotalPoints());
        editor.apply();

        // The total sits between two localized strings, so the wording around the number comes
        // from resources.
        String subtitle = getString(R.string.subtitulo_resultado1)
                + getTotalPoints()
                + getString(R.string.subtitulo_resultado2);

        subtitleView.setText(subtitle);

        // The ranges cover every integer without gaps (up to 6, 7–12, 13–18, 19–24, 25–30, above
        // 30), so exactly one branch runs; a negative total lands here.
        if (getTotalPoints() <= 6) {
            titleView.setText(getResources()
                    .getString(R.string.titulo_fototipoI));
            editor.putString("fototipo",
                    getString(R.string.titulo_fototipoI));
            // The med values per type are 2, 3, 4, 5, 8 and 11. SunProtection divides this number
            // by the UV index to estimate minutes.
            editor.putInt("med", 2);
            editor.apply();
            descriptionView
                    .setText(R.string.descripcion_fototipoI);
            try {
                // If the asset cannot be read, the IOException is only printed and the earlier
                // drawable is kept.
                gifDrawable = new GifDrawable(getResources()
                        .getAssets(), "fototipo1.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (getTotalPoints() >= 7
                && getTotalPoints() <= 12) {
            titleView.setText(getResources()
                    .getString(R.string.titulo_fototipoII));
            descriptionView
                    .setText(R.string.descripcion_fototipoII);
            editor.putString("fototipo",
                    getString(R.string.titulo_fototipoII));
            editor.putInt("med", 3);
            editor.apply();
            try {
                gifDrawable = new GifDrawable(getResources()
                        .getAssets(), "fototipo2.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (getTotalPoints() >= 13
                && getTotalPoints() <= 18) {
            titleView.setText(getResources()
                    .getString(R.string.titulo_fototipoIII));
            descriptionView
                    .setText(R.string.descripcion_fototipoIII);
            editor.putString("fototipo",
                    getString(R.string.titulo_fototipoIII));
            editor.putInt("med", 4);
            editor.apply();
            try {
                gifDrawable = new GifDrawable(getResources()
                        .getAssets(), "fototipo3.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (getTotalPoints() >= 19
                && getTotalPoints() <= 24) {
            titleView.setText(getResources()
                    .getString(R.string.titulo_fototipoIV));
            descriptionView
                    .setText(R.string.descripcion_fototipoIV);
            editor.putString("fototipo",
                    getString(R.string.titulo_fototipoIV));
            editor.putInt("med", 5);
            editor.apply();
            try {
                gifDrawable = new GifDrawable(getResources()
                        .getAssets(), "fototipo4.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (getTotalPoints() >= 25
                && getTotalPoints() <= 30) {
            titleView.setText(getResources()
                    .getString(R.string.titulo_fototipoV));
            descriptionView
                    .setText(R.string.descripcion_fototipoV);
            editor.putString("fototipo",
                    getString(R.string.titulo_fototipoV));
            editor.putInt("med", 8);
            editor.apply();
            try {
                gifDrawable = new GifDrawable(getResources()
                        .getAssets(), "fototipo5.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (getTotalPoints() > 30) {
            titleView.setText(getResources()
                    .getString(R.string.titulo_fototipoVI));
            descriptionView
                    .setText(R.string.descripcion_fototipoVI);
            editor.putString("fototipo",
                    getString(R.string.titulo_fototipoVI));
            editor.putInt("med", 11);
            editor.apply();
            try {
                gifDrawable = new GifDrawable(getResources()
                        .getAssets(), "fototipo6.gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after whichever branch matched, so the GIF of the current type is shown and
        // started.
        gifView.setImageDrawable(gifDrawable);
        gifDrawable.start();
        UiHelper.showSkinTypeImage(
                getActivity());
    }

    /**
     * Sums the int stored under each key in R.array.sharedpreftest. An unanswered key counts as 0,
     * and an empty array gives 0.
     */
    private int getTotalPoints() {

        // Reloaded here, so each caller reads the answers stored now.
        preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());

        int total = 0;

        for (String answerKey : getResources()
                .getStringArray(
                        R.array.sharedpreftest)) {
            total += preferences.getInt(answerKey,
                    0);
        }
        return total;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before its view exists the page is not attached yet; onCreateView shows the result then.
        if (isVisibleToUser && getView() != null) {
            // The default equals the current sum, so when no total has been stored yet there is no
            // redraw.
            if (getTotalPoints() != preferences
                    .getInt("puntostotales",
                            getTotalPoints())) {
                updateResult();
            }
            ((CardView) getActivity().findViewById(
                    R.id.cv_resultadotest))
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the animation when the fragment is destroyed.
        gifDrawable.stop();
    }
}
