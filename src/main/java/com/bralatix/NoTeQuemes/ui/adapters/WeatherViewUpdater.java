/*
 * Fills the activity's current-weather screen from a Product in one pass inside the constructor,
 * so each refresh needs a new instance. With null data the scroll view and main panel hide and the
 * no-data panel shows. Otherwise it sets location, date, conditions, the temperature with a
 * Celsius/Fahrenheit toggle and the weather icon, then a UV panel. That panel's risk colour,
 * precaution images and sun-protection factor depend on data.uvIndex and the phototype saved under
 * "fototipo". Finally it collapses the search view and stops MainActivity.swipeRefresh refreshing.
 */
package com.bralatix.NoTeQuemes.ui.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.model.Product;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WeatherViewUpdater {
    /**
     * The toggle listener reads this field when tapped, so it compares against this instance's
     * tempC and tempF.
     */
    Product data;
    private Activity activity;
    private SearchView searchView;
    private SharedPreferences prefs;
    /**
     * setSpfByPhototype sets it to a plain number string for the current band; later it is
     * overwritten with the HTML line shown in info_spf.
     */
    private String spf;
    /**
     * Holds the saved phototype title or the empty string; it is matched against the
     * titulo_fototipo strings to pick an SPF value.
     */
    private String skinType;

    public WeatherViewUpdater(Activity activity, SearchView searchView, Product data) {
        this.activity = activity;
        this.searchView = searchView;
        this.data = data;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The empty default means no saved phototype, which later hides the detailed info and may
        // offer the test link.
        skinType = prefs.getString("fototipo","");

        try {

            // SI SE MUESTRAN DATOS SE HACE VISIBLE EL SCROLL
            NestedScrollView scroll = (NestedScrollView) this.activity.findViewById(R.id.scroll);
            // Scroll visibility follows whether data exists, and a missing scroll view is skipped.
            if(this.data !=null){
                if(scroll!=null)
                    scroll.setVisibility(View.VISIBLE);
            }else{
                if(scroll!=null)
                    scroll.setVisibility(View.GONE);
            }

            final LinearLayout layoutTodo = (LinearLayout) this.activity.findViewById(R.id.clima_actual);

            final TextView locationText = (TextView) this.activity.findViewById(R.id.localidad);
            final TextView tempText = (TextView) this.activity.findViewById(R.id.temperatura);
            final TextView dateText = (TextView) this.activity.findViewById(R.id.fecha_actual);
            final TextView conditionsText = (TextView) this.activity.findViewById(R.id.condiciones);

            final CircleImageView weatherImage = (CircleImageView) this.activity.findViewById(R.id.imagen_clima);

            final ImageView celsiusIcon = (ImageView) this.activity.findViewById(R.id.celsius);
            final ImageView farenheitIcon = (ImageView) this.activity.findViewById(R.id.farenheit);
            final ImageView formatIcon = (ImageView) this.activity.findViewById(R.id.formato);

            final LinearLayout layoutSinDatos = (LinearLayout) this.activity.findViewById(R.id.sin_datos);

            // Only this branch collapses the search view and stops swipeRefresh; with null data
            // both are left unchanged.
            if (this.data != null) {

                layoutTodo.setVisibility(View.VISIBLE);
                layoutSinDatos.setVisibility(View.GONE);

                // Null fields fall back: name to the localidad string, while time and weather hide
                // their views.
                if (this.data.name == null) {
                    locationText.setText(activity.getString(R.string.localidad));
                } else{
                    locationText.setText(this.data.name);
                }

                if(this.data.time==null){
                    dateText.setVisibility(View.GONE);
                } else {
                    dateText.setText(this.data.time);
                    dateText.setVisibility(View.VISIBLE);
                }

                if(this.data.weather==null){
                    conditionsText.setVisibility(View.GONE);
                } else {
                    conditionsText.setText(this.data.weather);
                    conditionsText.setVisibility(View.VISIBLE);
                }
                // Without tempC the temperature placeholder shows and all three unit icons hide,
                // so no toggle is offered.
                if (this.data.tempC == null) {
                    tempText.setText(activity.getString(R.string.temperatura));
                    celsiusIcon.setVisibility(View.GONE);
                    farenheitIcon.setVisibility(View.GONE);
                    formatIcon.setVisibility(View.GONE);
                } else {
                    tempText.setText(this.data.tempC);
                    celsiusIcon.setVisibility(View.VISIBLE);
                    farenheitIcon.setVisibility(View.VISIBLE);
                    // Both drawables come from the resources and are shown again, so icons left
                    // swapped by the toggle are not taken as the originals on a refresh.
                    final Drawable celsiusDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_celsius);
                    final Drawable farenheitDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_farenheit);
                    celsiusIcon.setImageDrawable(celsiusDrawable);
                    farenheitIcon.setImageDrawable(farenheitDrawable);

                    formatIcon.setVisibility(View.VISIBLE);
                    // setOnClickListener replaces any listener from a previous update, so the
                    // toggle uses this update's views and drawables.
                    formatIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The toggle compares the current text with data.tempC. While tempC is
                            // shown, a tap switches to tempF and swaps the two icons. Any
                            // other text restores tempC and the original icons.
                            if (tempText.getText().equals(data.tempC)) {
                                // If tempF is null the view shows empty text, which no longer
                                // equals tempC, so the next tap restores tempC.
                                tempText.setText(data.tempF);
                                celsiusIcon.setImageDrawable(farenheitDrawable);
                                farenheitIcon.setImageDrawable(celsiusDrawable);
                            } else {
                                tempText.setText(data.tempC);
                                celsiusIcon.setImageDrawable(celsiusDrawable);
                                farenheitIcon.setImageDrawable(farenheitDrawable);
                            }
                        }
                    });
                }

                // A null iconUrl hides the image, so no load is started.
                if (this.data.iconUrl == null) {
                    weatherImage.setVisibility(View.GONE);
                } else {
                    weatherImage.setVisibility(View.VISIBLE);
                    // Glide.with takes the image view's context, and the icon is loaded from
                    // iconUrl into the circular view.
                    Glide.with(weatherImage.getContext())
                            .load(this.data.iconUrl).into(weatherImage);
                }

                // These UV views are looked up whenever data is present, even if uv turns out to
                // be null.
                final LinearLayout indiceLayout = (LinearLayout) this.activity.findViewById(R.id.indiceLayout);
                final TextView indice_uv = (TextView) this.activity.findViewById(R.id.indice_uv);
                final TextView riesgo = (TextView) this.activity.findViewById(R.id.riesgo);
                final LinearLayout recomedacionesIndice = (LinearLayout) this.activity.findViewById(R.id.recomendacionesindice);
                final TextView tituloPrecuaciones = (TextView) this.activity.findViewById(R.id.titulo_precuaciones);
                final LinearLayout recomedacionesImgs = (LinearLayout) this.activity.findViewById(R.id.recomendacionesimgs);
                final ImageView imgPrecaucion1 = (ImageView) this.activity.findViewById(R.id.imgprecaucion1);
                final ImageView imgPrecaucion2 = (ImageView) this.activity.findViewById(R.id.imgprecaucion2);
                final ImageView imgPrecaucion3 = (ImageView) this.activity.findViewById(R.id.imgprecaucion3);
                final TextView descripcionPrecauciones = (TextView) this.activity.findViewById(R.id.descripcion_precauciones);
                final LinearLayout infoELayout = (LinearLayout) this.activity.findViewById(R.id.info_especifica);

                if(this.data != null) {

                    // The UV panel is filled only when uv is set. Its risk band comes from
                    // data.uvIndex and the shown index from uv.
                    if (this.data.uv != null){
                        // When uv is null none of these views are touched, so they keep whatever a
                        // previous update set.
                        indiceLayout.setVisibility(View.VISIBLE);
                        recomedacionesIndice.setVisibility(View.VISIBLE);
                        infoELayout.setVisibility(View.VISIBLE);

                        riesgo.setVisibility(View.VISIBLE);
                        // The precautions title is set again on each update that has uv.
                        tituloPrecuaciones.setText(activity.getString(R.string.precauciones));
                        recomedacionesImgs.setVisibility(View.VISIBLE);
                        descripcionPrecauciones.setVisibility(View.VISIBLE);

                        // SI EL INDICE UV ES 0, NO HABRÁ RIESGO Y POR TANTO NINGUNA RECOMENDACIÓN
                        if(this.data.uvIndex==0){
                            // The zero band hides the extra info and images; because the band
                            // chain below starts with a new if, uvIndex 0 matches none of its
                            // branches.
                            indiceLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider));
                            riesgo.setText(R.string.nohayriesgo);
                            descripcionPrecauciones.setText(R.string.precaciones0);
                            infoELayout.setVisibility(View.GONE);
                            recomedacionesImgs.setVisibility(View.GONE);
                        }

                        // For uvIndex of 0 or more exactly one band applies: 0, then above 0 and below
                        // 3, 3 to below 6, 6 to below 8, 8 to below 11, and 11 or more. Each band
                        // sets colour, risk text, precautions and how many of the three images
                        // show.
                        if (this.data.uvIndex > 0 && this.data.uvIndex < 3) {
                            // A negative uvIndex matches no band, so colour, risk text, images and
                            // spf keep their earlier values.
                            indiceLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgobajo));
                            riesgo.setText(R.string.riesgobajo);
                            descripcionPrecauciones.setText(R.string.precaciones1a2);

                            // The SPF values are for phototype I, II, III and any other skin type,
                            // in that order. For uvIndex 0 no value is chosen, which is fine because
                            // the detailed info below needs uvIndex above 0.
                            setSpfByPhototype("15", "12", "9", "5");
                            recomedacionesImgs.setVisibility(View.GONE);
                        }

                        else if (this.data.uvIndex >= 3 && this.data.uvIndex < 6) {
                            indiceLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgomoderado));
                            riesgo.setText(R.string.riesgomoderado);
                            descripcionPrecauciones.setText(R.string.precaciones3a5);
                            recomedacionesImgs.setVisibility(View.VISIBLE);
                            imgPrecaucion1.setVisibility(View.VISIBLE);
                            // The second and third images are hidden explicitly because a previous
                            // update with higher risk may have shown them.
                            imgPrecaucion2.setVisibility(View.GONE);
                            imgPrecaucion3.setVisibility(View.GONE);

                            setSpfByPhototype("30", "25", "15", "12");
                        }

                        else if (this.data.uvIndex >= 6 && this.data.uvIndex < 8) {
                            indiceLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgoalto));
                            riesgo.setText(R.string.riesgoalto);
                            descripcionPrecauciones.setText(R.string.precaciones6a7);
                            recomedacionesImgs.setVisibility(View.VISIBLE);
                            imgPrecaucion1.setVisibility(View.VISIBLE);
                            imgPrecaucion2.setVisibility(View.VISIBLE);
                            imgPrecaucion3.setVisibility(View.GONE);

                            setSpfByPhototype("50","40","30","20");
                        }

                        else if (this.data.uvIndex >= 8 && this.data.uvIndex < 11) {
                            indiceLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgomuyalto));
                            riesgo.setText(R.string.riesgomuyalto);
                            // Very high and extreme share the precacionesmas8 text and all three
                            // images; they differ in colour, risk text and SPF values.
                            descripcionPrecauciones.setText(R.string.precacionesmas8);
                            recomedacionesImgs.setVisibility(View.VISIBLE);
                            imgPrecaucion1.setVisibility(View.VISIBLE);
                            imgPrecaucion2.setVisibility(View.VISIBLE);
                            imgPrecaucion3.setVisibility(View.VISIBLE);

                            setSpfByPhototype("50","40","30","20");
                        }

                        else if (this.data.uvIndex >= 11) {
                            indiceLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.riesgoextremo));
                            riesgo.setText(R.string.riesgoextremo);
                            descripcionPrecauciones.setText(R.string.precacionesmas8);
                            recomedacionesImgs.setVisibility(View.VISIBLE);
                            imgPrecaucion1.setVisibility(View.VISIBLE);
                            imgPrecaucion2.setVisibility(View.VISIBLE);
                            imgPrecaucion3.setVisibility(View.VISIBLE);

                            // Example: uvIndex 12 with phototype II picks "50".
                            setSpfByPhototype("60","50","40","30");
                        }


                        // uv follows the label directly, with no separator added.
                        indice_uv.setText(activity.getString(R.string.indice_uv) + this.data.uv);


                        // The test link and detail views are looked up only when uv is set.
                        final LinearLayout testLayout = (LinearLayout) this.activity.findViewById(R.id.layout_ir_a_test);

                        final TextView fototipo = (TextView) this.activity.findViewById(R.id.info_fototipo);
                        final TextView med = (TextView) this.activity.findViewById(R.id.info_med);
                        final TextView spfText = (TextView) this.activity.findViewById(R.id.info_spf);

                        // Without a saved phototype, the test link is offered only when there is
                        // some risk (uvIndex above 0).
                        if (this.skinType.equals("")) {
                            infoELayout.setVisibility(View.GONE);
                            if (this.data.uvIndex > 0) {
                                testLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                testLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // With a saved phototype and some risk, the detailed panel shows
                            // exposure minutes and SPF, and the test link hides.
                            if (this.data.uvIndex > 0) {
                                infoELayout.setVisibility(View.VISIBLE);
                                testLayout.setVisibility(View.GONE);
                                fototipo.setText(this.skinType);

                                // "med" defaults to 0, which gives 0 minutes. Minutes are med /
                                // uvIndex * 60, truncated: med 5 and uvIndex 4 give 75, med 1 and
                                // uvIndex 7 give 8.
                                int num = prefs.getInt("med", 0);

                                float minutos;
                                // Casting num to float keeps the fraction of med divided by
                                // uvIndex before it is scaled to minutes.
                                minutos = (float) num / this.data.uvIndex;
                                minutos = minutos * 60;
                                // The cast drops the fraction rather than rounding it.
                                int min = (int) minutos;

                                // Html.fromHtml renders the minutes in bold black after the
                                // info_med label, with the minutos string directly after the
                                // number.
                                med.setText(Html.fromHtml(
                                        activity.getString(R.string.info_med) + "<b><font color=\"#000000\">" + min + activity.getString(R.string.minutos) + "</font></b>"));
                                // spf is overwritten here with HTML: for "30" the result is the
                                // info_spf label followed by bold FPS and 30. After this it no
                                // longer holds a number, so updateNoteVisibility must not run on
                                // it.
                                spf = activity.getString(R.string.info_spf) +
                                        "<b><font color=\"#000000\">" + activity.getString(R.string.FPS) + spf + "</font></b>";
                                spfText.setText(Html.fromHtml(spf));

                            } else {
                                // uvIndex 0 or less hides the detailed info even when a phototype
                                // is saved.
                                infoELayout.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    indiceLayout.setVisibility(View.GONE);

                    descripcionPrecauciones.setVisibility(View.GONE);
                    recomedacionesImgs.setVisibility(View.GONE);
                    infoELayout.setVisibility(View.GONE);
                    if (this.searchView != null)

                        this.searchView.onActionViewExpanded();

                }


                // Collapses the search view once results are shown and sets the keyboard action to
                // search.
                if (this.searchView != null) {
                    this.searchView.onActionViewCollapsed();
                    this.searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                }

                MainActivity.swipeRefresh.setRefreshing(false);
            } else {
                // Null data swaps the main panel for the no-data panel.
                layoutTodo.setVisibility(View.GONE);
                layoutSinDatos.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Exceptions are only printed; views updated before the failure keep their new state.
            e.printStackTrace();
        }
    }

    /**
     * Shows the info_nota note when the chosen SPF is below 15 and hides it at 15 or above, e.g.
     * "12" for phototype II at moderate risk shows it, "15" hides it. Integer.parseInt needs spf
     * to be a plain number; this holds because the only call comes straight after
     * setSpfByPhototype assigns a band value.
     */
    private void updateNoteVisibility() {

        final TextView note = (TextView) this.activity.findViewById(R.id.info_nota);
        if (Integer.parseInt(spf) >= 15)
            note.setVisibility(View.GONE);
        else
            note.setVisibility(View.VISIBLE);
    }

    /**
     * Picks one of four SPF strings by comparing skinType with the three phototype title strings,
     * first match first; an empty or unrecognised skinType takes the fourth. E.g. a skinType equal
     * to titulo_fototipoIII with "30","25","15","12" gives "15".
     */
    private void setSpfByPhototype(String one, String two, String three, String four){
        if (this.skinType.equals(activity.getString(R.string.titulo_fototipoI)))
            spf = one;
        else if (this.skinType.equals(activity.getString(R.string.titulo_fototipoII)))
            spf = two;
        else if (this.skinType.equals(activity.getString(R.string.titulo_fototipoIII)))
            spf = three;
        else
            spf = four;

        // The note check must follow the assignment, since it parses the value just chosen.
        updateNoteVisibility();
    }
}
