/*
 * Tests MainActivity's home screen against a local WeatherServer. startHome starts the service and
 * the activity and waits until the first load has ended. assertShows waits for a place name, then
 * asks the service itself for the same coordinates and compares temperature and UV with the
 * screen. pull sends a downward swipe that triggers a reload. The refresh test also points the
 * "servicio_url" preference at a second local HttpServer that returns crafted bodies. stop()
 * undoes the global draw setting and stops both servers after each test.
 */
package com.bralatix.NoTeQuemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowView;

import weatherservice.WeatherServer;

/** Home: current conditions, unit toggle, place search, refresh, bad answers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private WeatherServer server;
    /**
     * Created only by the refresh test, to answer with crafted bodies.
     */
    private HttpServer broken;
    private MainActivity activity;
    /**
     * Records that real draw traversals were switched on; ShadowView's setting is static and would
     * outlive the test.
     */
    private boolean realDrawing;

    @After
    public void stop() {
        if (realDrawing)
            ShadowView.setUseRealDrawTraversals(false);
        if (server != null)
            server.stop();
        if (broken != null)
            broken.stop(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The stand-in's current_observation for a position, asked a second time. */
    private JSONObject observation(double[] position) throws Exception {
        // Queries the service directly with the position's latitude and longitude, without going
        // through the app.
        URL url = new URL(server.baseUrl() + "weather?lat=" + position[0] + "&lon=" + position[1]);
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("current_observation");
        }
    }

    /** The screen comes to show the stand-in's weather for that position, under that name. */
    private JSONObject assertShows(String place, double[] position) throws Exception {
        // Waiting for both the name and the end of refreshing makes sure the load has finished,
        // not merely started.
        assertTrue(TestApp.idleUntil(() -> text(R.id.localidad).equals(place) && !MainActivity.swipeRefresh.isRefreshing()));
        JSONObject expected = observation(position);
        // The tolerance lets the displayed temperature differ slightly from temp_c.
        assertEquals(expected.getDouble("temp_c"), Double.parseDouble(text(R.id.temperatura)), 0.15);
        assertEquals("Índice UV: " + expected.getString("UV"), text(R.id.indice_uv));
        return expected;
    }

    /** Home with the location permission, the stand-in and a sunny position, once its first load ended. */
    private double[] startHome() throws Exception {
        server = TestApp.startService();
        double[] position = TestApp.sunny();
        activity = TestApp.main().get();
        // The first load has ended once the spinner stops.
        assertTrue(TestApp.idleUntil(() -> !MainActivity.swipeRefresh.isRefreshing()));
        return position;
    }

    /** A finger pulling the screen down, then the spinner's animation. */
    private void pull() {
        SwipeRefreshLayout swipe = MainActivity.swipeRefresh;
        // All events share one time stamp. The finger goes down at y 0, moves in 20 px steps to
        // 400, then lifts.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0, 0));
        for (int y = 20; y <= 400; y += 20)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 400, 0));
        // 40 frames of 16 ms, about 640 ms of looper time, let the spinner's animation run to its
        // end.
        for (int i = 0; i < 40; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void homeShowsConditionsAndTogglesUnit() throws Exception {
        double[] position = startHome();
        // The place name is taken from the service, so the test does not hard-code it.
        String place = observation(position).getJSONObject("display_location").getString("full");
        JSONObject expected = assertShows(place, position);
        // The sun at the zenith: extreme risk.
        assertEquals(activity.getString(R.string.riesgoextremo), text(R.id.riesgo));
        // The UV panel's background has to be the extreme-risk colour.
        assertEquals(ContextCompat.getColor(activity, R.color.riesgoextremo),
                ((ColorDrawable) activity.findViewById(R.id.indiceLayout).getBackground()).getColor());

        String celsius = text(R.id.temperatura);
        ImageView c = activity.findViewById(R.id.celsius), f = activity.findViewById(R.id.farenheit);
        // The icons are kept so the toggle can be checked by identity: the two image views swap
        // drawables.
        Object cIcon = c.getDrawable(), fIcon = f.getDrawable();
        activity.findViewById(R.id.formato).performClick();
        // The Fahrenheit tolerance is 0.3, twice the Celsius one.
        assertEquals(expected.getDouble("temp_f"), Double.parseDouble(text(R.id.temperatura)), 0.3);
        assertSame(fIcon, c.getDrawable());
        assertSame(cIcon, f.getDrawable());
        // A second click restores exactly the Celsius text and the original icons.
        activity.findViewById(R.id.formato).performClick();
        assertEquals(celsius, text(R.id.temperatura));
        assertSame(cIcon, c.getDrawable());
        assertSame(fIcon, f.getDrawable());
    }

    @Test
    public void searchListsPlacesLoadsTheOneTappedAndCloses() throws Exception {
        startHome();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_busqueda_manual);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        RecyclerView list = activity.findViewById(R.id.lista_busqueda);

        // "zzzz" matches nothing, so the list holds a single row with the no-places message.
        search.setQuery("zzzz", true);
        assertTrue(TestApp.idleUntil(() -> list.getChildCount() == 1));
        assertEquals(activity.getString(R.string.no_encontradas_localidades),
                ((TextView) list.getChildAt(0).findViewById(R.id.localidad)).getText().toString());

        // "sevi" narrows the results to a single place.
        search.setQuery("sevi", true);
        assertTrue(TestApp.idleUntil(() -> list.getChildCount() == 1
                && ((TextView) list.getChildAt(0).findViewById(R.id.localidad)).getText().toString().equals("Sevilla, España")));
        // Pull-to-refresh is disabled while search results are listed and is enabled again once a
        // place is loaded.
        assertFalse(MainActivity.swipeRefresh.isEnabled());
        list.getChildAt(0).performClick();
        // The tapped place must load the weather for its own coordinates, under its own name.
        assertShows("Sevilla, España", new double[]{37.3891, -5.9845});
        assertTrue(MainActivity.swipeRefresh.isEnabled());

        search.setQuery("a", true);
        assertTrue(TestApp.idleUntil(() -> list.getChildCount() > 1));
        // The close button is a framework view, so its id is resolved by name at run time.
        int close = search.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        search.findViewById(close).performClick();
        // Closing the search removes the results, re-enables refresh and leaves no animation on
        // the scroll view.
        assertNull(list.getAdapter());
        assertTrue(MainActivity.swipeRefresh.isEnabled());
        assertNull(activity.findViewById(R.id.scroll).getAnimation());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullReloadsAndBadAnswersShowNoData() throws Exception {
        // The spinner's animation, whose end calls the listener, only runs while the window draws.
        ShadowView.setUseRealDrawTraversals(realDrawing = true);
        startHome();
        double[] madrid = {40.4168, -3.7038};
        // The position is moved before the pull, so the reload must show Madrid.
        TestApp.locate(madrid[0], madrid[1]);
        pull();
        assertShows("Madrid, España", madrid);

        // A one-element array lets the handler read the body that each loop pass sets.
        String[] answer = new String[1];
        // Port 0 on the loopback address lets the system choose a free port.
        broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            // The status is always 200, so a failure can come only from the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        // commit() writes synchronously, so the next pull already uses this URL.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("servicio_url", "http://127.0.0.1:" + broken.getAddress().getPort() + "/").commit();
        // JSON without the expected keys, then no JSON at all.
        for (String body : new String[]{"{\"current_observation\":{}}", "<html>"}) {
            answer[0] = body;
            pull();
            // Each bad body must end refreshing and show no data instead of the current
            // conditions.
            assertTrue(TestApp.idleUntil(() -> !MainActivity.swipeRefresh.isRefreshing()));
            assertTrue(shown(R.id.sin_datos));
            assertFalse(shown(R.id.clima_actual));
        }
    }

    @Test
    public void withoutPermissionAsksOnceThenSaysDenied() throws Exception {
        // No service or position is prepared in this test.
        ActivityController<MainActivity> controller = TestApp.main();
        activity = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.ACCESS_FINE_LOCATION", asked.requestedPermissions[0]);
        // Pausing and resuming runs the resume path again. The same request object afterwards
        // shows that no second request was made.
        controller.pause().resume();
        TestApp.idle();
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(activity.getString(R.string.permiso_denegado), text(android.support.design.R.id.snackbar_text));
        assertFalse(MainActivity.swipeRefresh.isEnabled());
        assertTrue(shown(R.id.sin_datos));
    }
}
