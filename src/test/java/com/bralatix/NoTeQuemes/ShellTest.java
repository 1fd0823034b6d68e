/*
 * Tests the shell around MainActivity: the splash delay, the first-run conditions dialog and its
 * effect on analytics, drawer navigation, the toolbar's chooser intents, pressing back twice to
 * exit, the credits list and the conditions screen. actions() turns the hits recorded by the app's
 * default tracker into "category/action" strings, so tests can check which events were sent.
 * chooser() first drains every intent already started, so the one it reads belongs to its own
 * click. pick() and settle() advance the looper so that navigation and the drawer's slide finish.
 */
package com.bralatix.NoTeQuemes;

import static com.bralatix.NoTeQuemes.TestApp.app;
import static com.bralatix.NoTeQuemes.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import application.AppController;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.activities.SplashScreenActivity;
import com.bralatix.NoTeQuemes.ui.adapters.CreditsAdapter;
import com.bralatix.NoTeQuemes.ui.fragments.ConditionsFragment;
import com.bralatix.NoTeQuemes.ui.fragments.CreditsFragment;
import com.bralatix.NoTeQuemes.ui.fragments.HomeFragment;
import com.bralatix.NoTeQuemes.ui.fragments.IntroFragment;
import com.bralatix.NoTeQuemes.ui.fragments.PrevisionFragment;
import com.bralatix.NoTeQuemes.ui.util.AppConstants;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, conditions of use, drawer, toolbar actions, back, credits, conditions screen. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The store link that the rate and share intents must both carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.sunapp";

    private static List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Map<String, String> hit : ((AppController) app()).getDefaultTracker().hits) {
            // "&ec" and "&ea" are the event category and action parameters of an analytics hit.
            actions.add(hit.get("&ec") + "/" + hit.get("&ea"));
        }
        return actions;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void pick(int itemId) {
        Menu menu = MainActivity.navigationView.getMenu();
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(menu.performIdentifierAction(itemId, 0));
        idle();
    }

    /** Runs the drawer's slide to its end (it only moves through computeScroll()). */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms, about 960 ms.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** The chooser the activity started last, checked, and the intent it offers. */
    private static Intent chooser(MainActivity activity, int itemId, String title) {
        // The empty loop drains the queue of intents already started.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        assertTrue(shadowOf(activity).clickMenuItem(itemId));
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(title, started.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real intent in EXTRA_INTENT.
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void splashOpensMainAfterTwoSecondsAndFinishes() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idle();
        // Nothing is started right after setup.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The test waits on the wall clock, 300 ms past the two seconds, and idle() afterwards
        // runs whatever the wait made due.
        Thread.sleep(2300);
        idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void conditionsDialogOnFirstRunOnly() {
        // A new process: no tracker yet, so sharing before accepting sends nothing.
        MainActivity.tracker = null;
        // Built directly, with no earlier acceptance, so the conditions dialog appears.
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The dialog's message holds two links, and they can be clicked.
        assertEquals(2, text.getSpans(0, text.length(), URLSpan.class).length);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // Sharing works before acceptance; the empty action list later shows it recorded nothing.
        chooser(declined, R.id.action_compartir, declined.getString(R.string.compartir));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining turns analytics collection off, finishes the activity and stores no
        // acceptance.
        assertFalse(FirebaseAnalytics.getInstance(app()).collectionEnabled);
        assertTrue(declined.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("aceptacondiciones", false));
        assertTrue(actions().isEmpty());

        // Nothing was stored, so a new activity shows the dialog again.
        MainActivity accepted = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No screen is shown until the conditions are accepted.
        assertNull(shown(accepted));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("aceptacondiciones", false));
        // Accepting records exactly one event and turns collection on.
        assertEquals(List.of("Acción/Aceptadas Condiciones"), actions());
        assertTrue(FirebaseAnalytics.getInstance(app()).collectionEnabled);
        assertTrue(shown(accepted) instanceof HomeFragment);
        assertEquals(accepted.getString(R.string.condiciones_actuales), accepted.getSupportActionBar().getSubtitle());
        assertFalse(accepted.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Once acceptance is stored, no new dialog appears: the latest one is still the accepted
        // dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(shown(second) instanceof HomeFragment);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogOutFinishes() {
        MainActivity activity = TestApp.main().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The toolbar's home button opens the drawer.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Item i opens screens[i], and the toolbar subtitle becomes that item's title.
        int[] items = {R.id.nav_test, R.id.nav_prevision, R.id.nav_creditos, R.id.nav_condiciones_de_uso,
                R.id.nav_condiciones_actuales};
        Class<?>[] screens = {IntroFragment.class, PrevisionFragment.class, CreditsFragment.class,
                ConditionsFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            pick(items[i]);
            assertEquals(screens[i], shown(activity).getClass());
            assertEquals(MainActivity.navigationView.getMenu().findItem(items[i]).getTitle().toString(),
                    activity.getSupportActionBar().getSubtitle().toString());
        }
        // After the picks the drawer has closed.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // The log-out item finishes the activity.
        pick(R.id.nav_log_out);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarActionsStartTheirChoosers() {
        MainActivity activity = TestApp.main().get();
        Intent rate = chooser(activity, R.id.action_valorar, activity.getString(R.string.valorar));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        Intent share = chooser(activity, R.id.action_compartir, activity.getString(R.string.compartir));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.texto_compartir) + "\n" + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Of the three actions only sharing records an event.
        assertEquals(List.of("Acción/Compartir"), actions());

        Intent mail = chooser(activity, R.id.action_contactar, activity.getString(R.string.dialogo_mail));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Compared after decoding; the next check requires the encoded form to contain no raw
        // spaces.
        assertEquals("mailto:info@sunapp.example?subject=" + activity.getString(R.string.app_name)
                        + "&body=" + activity.getString(R.string.texto_mail),
                Uri.decode(mail.getDataString()));
        assertFalse(mail.getDataString().contains(" "));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        MainActivity activity = TestApp.main().get();
        // lastBackPressTime is static, hence setLong with a null target.
        Field last = MainActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        // A press a little over 2 s ago is too old: this one only warns.
        last.setLong(null, System.currentTimeMillis() - 2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The first press shows the warning toast once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.back_pressed), ShadowToast.getTextOfLatestToast());
        // The second press comes within two seconds of the first, so it finishes without another
        // toast.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void creditsShowTwoSectionsAndFourRows() throws Exception {
        MainActivity activity = TestApp.main().get();
        pick(R.id.nav_creditos);
        assertFalse(MainActivity.swipeRefresh.isEnabled());
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(4, list.getChildCount());
        String[] titles = activity.getResources().getStringArray(R.array.titulos_creditos);
        String[] authors = activity.getResources().getStringArray(R.array.autores_creditos);
        // The request's private "model" field holds what is being loaded, and is read by
        // reflection.
        Field model = Class.forName("com.bumptech.glide.request.GenericRequest").getDeclaredField("model");
        model.setAccessible(true);
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.titulo_credito)).getText().toString());
            assertEquals(authors[i], ((TextView) row.findViewById(R.id.autor_credito)).getText().toString());
            assertEquals(AppConstants.attributionUrls[i],
                    ((TextView) row.findViewById(R.id.link_credito)).getText().toString());
            // A new target on the same image view returns the request already attached to that
            // view.
            Object request = new GlideDrawableImageViewTarget(row.findViewById(R.id.img_credito)).getRequest();
            assertEquals("http://www.app-host.example/NoTeQuemes/Imagenes/Creditos/"
                    + AppConstants.attributionImages[i] + ".png", model.get(request));
        }
        // A section header (the decoration's room above a row) over rows 0 and 3 only.
        int[] gaps = new int[4];
        for (int i = 0; i < 4; i++) {
            // A row's gap is the space between its top and the bottom of the previous row, or the
            // list's top padding for the first row.
            gaps[i] = list.getChildAt(i).getTop() - (i == 0 ? list.getPaddingTop() : list.getChildAt(i - 1).getBottom());
        }
        assertTrue(gaps[0] > 0 && gaps[3] == gaps[0]);
        assertEquals(0, gaps[1] + gaps[2]);
        String[] sections = activity.getResources().getStringArray(R.array.apartados_creditos);
        CreditsAdapter adapter = (CreditsAdapter) list.getAdapter();
        // The sections begin at rows 0 and 3.
        int[] firstRows = {0, 3};
        for (int s = 0; s < 2; s++) {
            RecyclerView.ViewHolder header = adapter.a(list);
            adapter.b(header, firstRows[s]);
            assertEquals(sections[s], ((TextView) header.itemView).getText().toString());
        }
    }

    @Test
    public void conditionsScreenShowsTheTextWithItsLinks() {
        MainActivity activity = TestApp.main().get();
        pick(R.id.nav_condiciones_de_uso);
        assertFalse(MainActivity.swipeRefresh.isEnabled());
        // The title view is hidden on this screen.
        assertEquals(View.GONE, activity.findViewById(R.id.titulo_descripcion).getVisibility());
        TextView desc = activity.findViewById(R.id.descripcion);
        String html = activity.getString(R.string.condiciones_descripcion);
        // The text has to equal the plain-text rendering of the HTML string.
        assertEquals(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString(), desc.getText().toString());
        Spanned text = (Spanned) desc.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        for (URLSpan link : links) {
            // Each link's URL has to appear in the source HTML.
            assertTrue(html.contains(link.getURL()));
        }
        assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
    }
}
