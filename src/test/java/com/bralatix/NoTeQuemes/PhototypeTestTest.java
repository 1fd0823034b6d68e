/*
 * Tests the phototype questionnaire opened from the drawer. Its ViewPager has ten pages: the intro
 * at 0, eight questions at 1–8 and the result at 9. Answers are stored as ints in the default
 * SharedPreferences under the keys of R.array.sharedpreftest, in question order. The result page
 * adds them up, shows phototype I–VI and stores "fototipo" and "med". openTest has to run before
 * goTo, page, options or text, because it sets pager.
 */
package com.bralatix.NoTeQuemes;

import static com.bralatix.NoTeQuemes.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.fragments.HomeFragment;
import com.bralatix.NoTeQuemes.ui.fragments.IntroFragment;
import com.bralatix.NoTeQuemes.ui.fragments.TestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifDrawable;

/** The phototype test's pager, its answers and the result's bands. */
@RunWith(RobolectricTestRunner.class)
public class PhototypeTestTest {

    private MainActivity activity;
    private ViewPager pager;
    private SharedPreferences prefs;
    /**
     * keys[i] is the preference key of question i + 1.
     */
    private String[] keys;

    @Before
    public void setUp() {
        activity = TestApp.main().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        keys = activity.getResources().getStringArray(R.array.sharedpreftest);
    }

    /** Drawer's Test item: the intro page of the pager shows. */
    private void openTest() {
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_test, 0));
        idle();
        assertTrue(content() instanceof IntroFragment);
        pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void goTo(int page) {
        // Passing false skips the smooth scroll, so the page changes at once.
        pager.setCurrentItem(page, false);
        idle();
        assertEquals(page, pager.getCurrentItem());
    }

    private View page(int position) {
        // Takes the fragment the adapter holds for that position and returns its view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private RadioGroup options(int position) {
        return (RadioGroup) page(position).findViewById(R.id.radiotest);
    }

    private String text(int position, int id) {
        return ((TextView) page(position).findViewById(id)).getText().toString();
    }

    private void store(int... answers) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < answers.length; i++) {
            // Answer i is stored under keys[i], so question i + 1 reads it.
            editor.putInt(keys[i], answers[i]);
        }
        // commit() is synchronous, so pages built afterwards see the answers.
        editor.commit();
    }

    /** The result page shows the phototype (I..VI) and stores it with its "med". */
    private void assertResult(String message, int total, int type, int med) {
        int[] titles = {R.string.titulo_fototipoI, R.string.titulo_fototipoII, R.string.titulo_fototipoIII,
                R.string.titulo_fototipoIV, R.string.titulo_fototipoV, R.string.titulo_fototipoVI};
        int[] descriptions = {R.string.descripcion_fototipoI, R.string.descripcion_fototipoII,
                R.string.descripcion_fototipoIII, R.string.descripcion_fototipoIV, R.string.descripcion_fototipoV,
                R.string.descripcion_fototipoVI};
        // type counts from 1, hence the index type - 1.
        String title = activity.getString(titles[type - 1]);
        assertEquals(message, title, text(9, R.id.title));
        assertEquals(message, activity.getString(descriptions[type - 1]), text(9, R.id.description));
        assertEquals(message, "Has sumado " + total + " puntos", text(9, R.id.subtitle));
        // The stored "fototipo" is the title string itself.
        assertEquals(message, title, prefs.getString("fototipo", null));
        // The default of -1 makes a missing "med" fail.
        assertEquals(message, med, prefs.getInt("med", -1));
    }

    @Test
    public void answeringThePagerGivesThePhototypeAndHomeReturns() {
        openTest();
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.titulo_test), text(0, R.id.title));
        // Indices of the options clicked on questions 1–8. They add up to 21, which falls in the
        // 19–24 band: phototype IV with "med" 5.
        int[] answers = {2, 3, 1, 4, 3, 2, 4, 2};
        for (int i = 1; i <= 8; i++) {
            goTo(i);
            RadioGroup group = options(i);
            assertEquals(5, group.getChildCount());
            group.getChildAt(answers[i - 1]).performClick();
            // The stored answer equals the index of the option clicked.
            assertEquals(answers[i - 1], prefs.getInt(keys[i - 1], 0));
        }
        goTo(9);
        assertResult("total 21", 21, 4, 5);
        ImageView gif = (ImageView) page(9).findViewById(R.id.gif);
        // The result page's GIF has to be playing.
        assertTrue(gif.getDrawable() instanceof GifDrawable && ((GifDrawable) gif.getDrawable()).isRunning());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_resultadotest).getVisibility());
        ImageView toolbarImage = (ImageView) activity.findViewById(R.id.imagen_fototipo);
        assertEquals(View.VISIBLE, toolbarImage.getVisibility());
        assertEquals(R.drawable.fototipo4, shadowOf(toolbarImage.getDrawable()).getCreatedFromResId());

        // The return button leads to home, and the drawer's first item becomes checked again.
        assertTrue(page(9).findViewById(R.id.fab_volver).performClick());
        idle();
        assertTrue(content() instanceof HomeFragment);
        assertEquals(activity.getString(R.string.condiciones_actuales), activity.getSupportActionBar().getSubtitle());
        assertTrue(MainActivity.navigationView.getMenu().getItem(0).isChecked());

        // Home's test button opens the test again.
        assertTrue(activity.findViewById(R.id.fab_test).performClick());
        idle();
        assertTrue(content() instanceof IntroFragment);
        assertEquals(activity.getString(R.string.test), activity.getSupportActionBar().getSubtitle());
        assertTrue(MainActivity.navigationView.getMenu().getItem(1).isChecked());
    }

    @Test
    public void eachBandEndsWhereTheNextBegins() {
        openTest();
        // Stepping page by page leaves the pager at 7, where each loop pass starts.
        for (int i = 1; i <= 7; i++) {
            goTo(i);
        }
        // {total, phototype, med}: the last total of each band and the first of the next.
        int[][] edges = {{6, 1, 2}, {7, 2, 3}, {12, 2, 3}, {13, 3, 4}, {18, 3, 4}, {19, 4, 5},
                {24, 4, 5}, {25, 5, 8}, {30, 5, 8}, {31, 6, 11}};
        for (int[] edge : edges) {
            int[] answers = new int[8];
            int rest = edge[0];
            // Fills the questions greedily, up to 4 each: a total of 13 gives 4, 4, 4, 1, 0, 0, 0,
            // 0. The largest possible total is 32.
            for (int i = 0; i < 8; i++) {
                answers[i] = Math.min(4, rest);
                rest -= answers[i];
            }
            // From page 7 the result page is gone, so it is built anew from the stored answers.
            store(answers);
            goTo(8);
            goTo(9);
            assertResult("total " + edge[0], edge[0], edge[1], edge[2]);
            // Going back to 7 drops the result page again, so the next pass rebuilds it.
            goTo(8);
            goTo(7);
        }
    }

    @Test
    public void storedAnswersShowCheckedAndChangesRecomputeTheResult() {
        // None is 0, the index that a question without a stored answer checks too.
        int[] answers = {1, 4, 1, 2, 1, 1, 1, 1};
        store(answers);
        openTest();
        for (int i = 1; i <= 8; i++) {
            goTo(i);
            RadioGroup group = options(i);
            // The checked id is compared with the answer index, so each option's id must equal its
            // position.
            assertEquals("question " + i, answers[i - 1], group.getCheckedRadioButtonId());
            assertTrue(((RadioButton) group.getChildAt(answers[i - 1])).isChecked());
        }
        goTo(9);

        // Back to the last question (the result page stays built), a new answer, then the result again.
        goTo(8);
        // Changing the last answer from 1 to 4 raises the total from 12 to 15, which is phototype
        // III with "med" 4.
        options(8).getChildAt(4).performClick();
        assertEquals(4, prefs.getInt(keys[7], -1));
        goTo(9);
        assertResult("changed", 15, 3, 4);
    }

    @Test
    public void resultReachedStraightFromTheIntroAndAPageWithoutArguments() {
        // The answers add up to 15, so jumping from the intro straight to the result must give
        // phototype III.
        store(1, 4, 1, 2, 1, 1, 1, 4);
        openTest();
        goTo(9);
        assertResult("straight", 15, 3, 4);

        // A question page without arguments hides the image.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new TestFragment()).commitNow();
        assertEquals(View.GONE, content().getView().findViewById(R.id.image_paralax).getVisibility());
    }
}
