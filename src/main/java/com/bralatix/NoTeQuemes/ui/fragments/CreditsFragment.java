/*
 * Builds the credits screen. Parallel resource arrays of sections, titles and authors are paired
 * by index with the attribution image names and URLs to make Question items. These are shown in a
 * vertical RecyclerView through a CreditsAdapter, with an item decoration added on top.
 * Pull-to-refresh is disabled while the screen is open.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.adapters.CreditsAdapter;
import com.bralatix.NoTeQuemes.ui.model.Question;
import com.bralatix.NoTeQuemes.ui.util.AppConstants;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

import java.util.ArrayList;

public final class CreditsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.creditos_layout, container, false);

        UiHelper.disableRefresh();

        ArrayList<Question> creditsList = new ArrayList<>();
        String[] sectionsList = getActivity().getResources().getStringArray(R.array.apartados_creditos);
        String[] titlesList = getActivity().getResources().getStringArray(R.array.titulos_creditos);
        String[] authorsList = getActivity().getResources().getStringArray(R.array.autores_creditos);
        String[] imageNames = AppConstants.attributionImages;
        String[] linkUrls = AppConstants.attributionUrls;

        // The loop runs over the titles, so authors, image names and URLs need an entry for every
        // index that is kept, and the sections array needs at least two. Indices 0 to 2 go under
        // the first section with type 0, index 3 goes under the second section with type 1, and
        // any index from 4 upward is skipped.
        for (int i = 0; i < titlesList.length; i++) {
            Question q;
            if(i < 3) {
                q = new Question(0, sectionsList[0], titlesList[i], authorsList[i],
                        imageNames[i], linkUrls[i]);
            } else if(i == 3) {
                q = new Question(1, sectionsList[1], titlesList[i], authorsList[i],
                        imageNames[i], linkUrls[i]);
            } else {
                continue;
            }

            creditsList.add(q);
        }

        RecyclerView lista_creditos = (RecyclerView) view.findViewById(R.id.list);
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size.
        lista_creditos.setHasFixedSize(true);

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
        lista_creditos.setLayoutManager(linearlayoutmanager);

        CreditsAdapter adapter = new CreditsAdapter(getActivity(), creditsList);
        a.a.a.a.a.b headersDecoration = new a.a.a.a.a.b(adapter, false);

        lista_creditos.setAdapter(adapter);
        lista_creditos.addItemDecoration(headersDecoration);

        return view;
    }
}
