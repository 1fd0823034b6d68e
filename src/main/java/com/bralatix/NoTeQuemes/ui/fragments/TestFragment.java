/*
 * Renders one test question from its arguments: a title, a description and, when an options array
 * is given, one radio button per option. The checked option's index is kept in the default
 * SharedPreferences under the key passed as preferencia, and the saved index is checked again
 * whenever the view is built. A header image is loaded with Glide only when the parallax flag is
 * set; otherwise its view is hidden.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralatix.NoTeQuemes.R;

public class TestFragment extends Fragment {

    private SharedPreferences sp;
    /**
     * Key from the arguments under which the change listener writes the chosen index.
     */
    private String preferenceKey;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Obtiene la vista padre
        View view = inflater.inflate(R.layout.test_fragment, container, false);

        sp = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Recursos de la vista
        RadioGroup respuestas = (RadioGroup) view.findViewById(R.id.radiotest);
        TextView titulo = (TextView) view.findViewById(R.id.title);
        TextView descripcion = (TextView) view.findViewById(R.id.description);

        // Obtiene el pase de parametros
        Bundle arguments = this.getArguments();

        if(arguments != null) {
            /* Titulos y preferencias */
            titulo.setText(arguments.getString("titulo"));
            descripcion.setText(arguments.getString("descripcion"));
            String[] opciones = arguments.getStringArray("opciones");
            preferenceKey = arguments.getString("preferencia");

            /* Muestra las opciones (si hay ) o las oculta */
            respuestas.setVisibility(View.VISIBLE);

            if(opciones != null) {
                /* Dibuja el RadioButton con las opciones */
                for (int i = 0; i < opciones.length; i++) {
                    RadioButton radioButton = new RadioButton(getContext());
                    radioButton.setText(opciones[i]);
                    // Each button's id is its index in the options array, so the stored value is
                    // that index and findViewById maps it back to a button.
                    radioButton.setId(i);
                    respuestas.addView(radioButton);
                }

                // With nothing stored, option 0 is checked; a stored value must be one of the ids
                // set above for a button to be found.
                RadioButton rbPreferred = (RadioButton) respuestas.findViewById(sp.getInt(
                        preferenceKey, 0));
                // This runs before the listener is attached, so restoring the saved answer does
                // not write it back.
                rbPreferred.setChecked(true);

                /* Guarda la seleccion de preferencias en memoria permanente */
                respuestas.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                        boolean isChecked = checkedRadioButton.isChecked();
                        // Only the newly checked button triggers a write; apply() saves the index
                        // without blocking the UI thread.
                        if (isChecked) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt(preferenceKey, checkedRadioButton.getId());
                            editor.apply();
                        }
                    }

                });
            }
            else
                /* Oculta el menu */
                respuestas.setVisibility(View.GONE);
        }

        /* Parallax o no? */
        // No arguments or a missing "parallax" key read as false, which hides the image.
        boolean parallax = arguments != null && arguments.getBoolean("parallax");

        ImageView parallaxImage = (ImageView) view.findViewById(R.id.image_paralax);

        if(parallax) {
            // Glide loads the header image with centerCrop, so it fills the ImageView and is
            // cropped to its shape.
            Glide.with(parallaxImage.getContext())
                    .load("http://www.sunsafe.example/NoTeQuemes/Imagenes/Test/test_parallax.png").centerCrop()
                    .into(parallaxImage);
        }
        else{
            // Oculta la vista de la imagen
            parallaxImage.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
