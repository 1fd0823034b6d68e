/*
 * Supplies the ten pages of the skin type test to a pager: an intro page, eight question pages
 * built by createQuestionFragment, and a ResultFragment last. Each question page gets its heading,
 * question text, a preference key and its answer options in an argument Bundle rather than in
 * fields. The pager is state-based, so pages away from the current one can be destroyed and later
 * rebuilt through another getItem call, and their arguments are saved with them.
 */
package com.bralatix.NoTeQuemes.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.fragments.ResultFragment;
import com.bralatix.NoTeQuemes.ui.fragments.TestFragment;

public final class TestPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Used only to reach resources in getItem.
     */
    private Context context;

    public TestPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * esInfo is a boxed Boolean; putBoolean unboxes it, so null would throw NullPointerException.
     * Only the intro pages pass true.
     */
    private static TestFragment createQuestionFragment(String title,
                                                       String description,
                                                       String preference,
                                                       String[] options,
                                                       Boolean esInfo) {
        // Prepare arguments
        Bundle args = new Bundle();
        // Values go into arguments because the platform recreates fragments through their
        // no-argument constructor and restores only the saved arguments.
        args.putString("titulo", title);
        args.putString("descripcion", description);
        args.putString("preferencia", preference);
        args.putStringArray("opciones", options);
        args.putBoolean("parallax", esInfo);

        // Create fragment and give it the arguments
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final int getCount() {
        // Pages 0 to 9: the intro, eight questions and the result.
        return 10;
    }

    @Override
    public final Fragment getItem(int position) {
        // Resources are fetched on each call, since pages can be recreated at any time.
        Resources res = context.getResources();

        switch (position) {
            case 0:
                // The intro page has no preference key and no options, and is the only page with
                // the "parallax" flag set.
                return createQuestionFragment(
                        res.getString(R.string.titulo_test),
                        res.getString(R.string.descripcion_test),
                        null, null, true);

            case 1:
                // Pages 1 to 4 share the part-one heading and pages 5 to 8 the part-two heading;
                // each question has its own preference key and answer array.
                return createQuestionFragment(
                        res.getString(R.string.test_parte1),
                        res.getString(R.string.test_ojos),
                        "puntosojos",
                        res.getStringArray(R.array.colordeojos), false);

            case 2:
                return createQuestionFragment(
                        res.getString(R.string.test_parte1),
                        res.getString(R.string.test_cabello),
                        "puntoscabello",
                        res.getStringArray(R.array.colorcabello), false);

            case 3:
                return createQuestionFragment(
                        res.getString(R.string.test_parte1),
                        res.getString(R.string.test_color_piel_natural),
                        "puntospielnatural",
                        res.getStringArray(R.array.colorpielnatural), false);

            case 4:
                return createQuestionFragment(
                        res.getString(R.string.test_parte1),
                        res.getString(R.string.test_pecas),
                        "puntospecas",
                        res.getStringArray(R.array.pecas), false);

            case 5:
                return createQuestionFragment(
                        res.getString(R.string.test_parte2),
                        res.getString(R.string.test_respuestapiel),
                        "puntosrespuestapiel",
                        res.getStringArray(R.array.respuestapiel), false);

            case 6:
                return createQuestionFragment(
                        res.getString(R.string.test_parte2),
                        res.getString(R.string.test_respuestabronceado),
                        "puntosrespuestabronceado",
                        res.getStringArray(R.array.respuestabronceado), false);

            case 7:
                return createQuestionFragment(
                        res.getString(R.string.test_parte2),
                        res.getString(R.string.test_profundidadbronceado),
                        "puntosprofundidadbronceado",
                        res.getStringArray(R.array.profundidadbronceado), false);

            case 8:
                return createQuestionFragment(
                        res.getString(R.string.test_parte2),
                        res.getString(R.string.test_sensibilidadcara),
                        "puntossensibilidadcara",
                        res.getStringArray(R.array.sensibilidadcara), false);

            case 9:
                // The result page is created without arguments.
                return new ResultFragment();


            default:
                // Repeats the intro page; a pager only requests positions below getCount, so with
                // 10 pages this is not reached.
                return createQuestionFragment(
                        res.getString(R.string.titulo_test),
                        res.getString(R.string.descripcion_test),
                        null, null, true);

        }
    }
}
