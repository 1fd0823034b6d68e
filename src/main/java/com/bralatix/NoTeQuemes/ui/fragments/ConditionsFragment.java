/*
 * Shows the conditions text in a reused description layout: the title view is hidden, the text is
 * parsed from an HTML string resource so its links can be tapped, and pull-to-refresh is turned
 * off while this screen is open.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

public final class ConditionsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.desc_prevencion_layout, container, false);

        TextView title = (TextView) view.findViewById(R.id.titulo_descripcion);
        TextView desc = (TextView) view.findViewById(R.id.descripcion);

        title.setVisibility(View.GONE);
        // Enlaces clickables
        desc.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(getString(R.string.condiciones_descripcion), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(getString(R.string.condiciones_descripcion)));
        // Parsed anchors only respond to taps once a LinkMovementMethod is set. From API level N
        // the parse uses the legacy mode flag; below it the one-argument fromHtml is used.
        desc.setMovementMethod(LinkMovementMethod.getInstance());

        UiHelper.disableRefresh();
        return view;
    }

}
