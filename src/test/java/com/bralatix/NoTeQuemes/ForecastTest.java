/*
 * Drives the forecast screen of MainActivity under Robolectric. The first test reaches it through
 * the navigation drawer with a local WeatherServer running; the others hand
 * WeatherResponseListener a hand-built JSON answer through respond(). Each test takes the
 * parcelable "previsiones" list from the shown PrevisionFragment's arguments as the reference and
 * checks the RecyclerView rows, the header decoration, the BarChart, the expandable rows and the
 * no-data view against it. frame() has to follow every action so that pending fragment
 * transactions and layout have run before views are read. The server field is set only by tests
 * that start the service, and stopService stops it after each test.
 */
package com.bralatix.NoTeQuemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.adapters.PrevisionAdapter;
import com.bralatix.NoTeQuemes.ui.forecast.WeatherResponseListener;
import com.bralatix.NoTeQuemes.ui.fragments.PrevisionFragment;
import com.bralatix.NoTeQuemes.ui.model.SunProtection;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import weatherservice.WeatherServer;

/** The hourly UV forecast list (drawer: Previsión) and its chart. */
@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

    /**
     * Set only by tests that start the service; tests that go through respond() leave it null.
     */
    private WeatherServer server;

    @After
    public void stopService() {
        // The null check is needed because most tests never start the service.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerForecastListsRunsUnderDayHeadersAndSwitchesToChart() throws Exception {
        // The service and the position are prepared before the activity is built, so the
        // activity's first load already uses them.
        server = TestApp.startService();
        TestApp.sunny();
        MainActivity activity = TestApp.main().get();

        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText returns the drawer row's label, so the click is sent to the label's
        // parent, the row itself.
        MainActivity.navigationView.findViewsWithText(rows, activity.getString(R.string.prevision),
                View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        // The fragment gets its arguments only once the forecast answer has been handed over, so
        // the wait stops polling only after the data is loaded.
        assertTrue(TestApp.idleUntil(() -> shown(activity) != null && shown(activity).getArguments() != null));
        frame();

        // The list the fragment received is the reference for every later check, so the test does
        // not depend on which hours the service returns.
        List<SunProtection> runs = shown(activity).getArguments().getParcelableArrayList("previsiones");
        RecyclerView list = activity.findViewById(R.id.lista_previsiones);
        PrevisionAdapter adapter = (PrevisionAdapter) list.getAdapter();
        // Each run has to be a laid-out child, which means every run must fit on screen at the
        // same time.
        assertEquals(runs.size(), list.getChildCount());
        assertEquals(1, list.getItemDecorationCount());
        // days holds each run's day and headers holds what the adapter gives for every position.
        // The test expects the two sets to be equal.
        HashSet<Long> days = new HashSet<>();
        HashSet<Long> headers = new HashSet<>();
        for (int i = 0; i < runs.size(); i++) {
            SunProtection run = runs.get(i);
            days.add(Long.parseLong(run.day));
            headers.add(adapter.a(i));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(run.startHour, text(row, R.id.hora_inicio));
            assertEquals(run.endHour, text(row, R.id.hora_fin));
            assertEquals(run.uvIndexText, text(row, R.id.uvi));
            // The decoration leaves room for a header above the first row of each day only.
            boolean firstOfDay = i == 0 || !run.day.equals(runs.get(i - 1).day);
            assertEquals(firstOfDay, list.getLayoutManager().getTopDecorationHeight(row) > 0);
            if (i > 0) {
                // Runs chain without gaps: each one starts at the hour where the previous one
                // ended.
                assertEquals(runs.get(i - 1).endHour, run.startHour);
            }
        }
        assertEquals(days, headers);

        // The same menu item toggles between the list and the chart; the second click below
        // switches back to the list.
        shadowOf(activity).clickMenuItem(R.id.menu_grafica);
        frame();
        BarChart chart = activity.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // Only one data set exists, and its entry i is run i.
        BarDataSet bars = chart.getData().getDataSet();
        assertEquals(runs.size(), bars.getEntryCount());
        for (int i = 0; i < runs.size(); i++) {
            // The delta is 0, so each bar must hold exactly the run's uvIndex.
            assertEquals(runs.get(i).uvIndex, bars.getEntryForXIndex(i).getVal(), 0f);
            // The x labels are the start hours with "h" appended, for example "10h" for the first
            // run.
            assertEquals(runs.get(i).startHour + "h", chart.getData().getXVals().get(i));
        }

        shadowOf(activity).clickMenuItem(R.id.menu_grafica);
        frame();
        assertEquals(View.GONE, chart.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void hoursSplitIntoRunsOnChangeOfDayOrUv() throws Exception {
        // No service is started here; respond() supplies the answer directly.
        MainActivity activity = TestApp.main().get();
        respond(activity, HOURS);

        List<SunProtection> runs = shown(activity).getArguments().getParcelableArrayList("previsiones");
        // "localidad" is the last argument respond() passes to the listener, not the "Madrid" in
        // display_location.
        assertEquals("X", shown(activity).getArguments().getString("localidad"));
        // A new run starts when the day or the UV changes. The hours 10 and 11 (UV 5) give 10–12.
        // The hour 12 (UV 7) runs to 23 because the next hour given is 23. The hour 23 (UV 0) ends
        // at 0 because the next hour falls on the 16th. The hour 0 also has UV 0 but is on a new
        // day, so it is its own run, 0–1. The hours 1 and 2 (UV 2) give 1–2: the last run ends at
        // its own last hour.
        String[][] expected = {
                {"10", "12", "5", "15", "dic", "mar"}, {"12", "23", "7", "15", "dic", "mar"},
                {"23", "0", "0", "15", "dic", "mar"}, {"0", "1", "0", "16", "dic", "mié"},
                {"1", "2", "2", "16", "dic", "mié"}};
        assertEquals(expected.length, runs.size());
        for (int i = 0; i < expected.length; i++) {
            SunProtection run = runs.get(i);
            // month and weekday come from the mon_abbrev and weekday_name_abbrev that respond()
            // writes for each day.
            String[] actual = {run.startHour, run.endHour, run.uvIndexText, run.day, run.month, run.weekday};
            // Comparing the rows as joined strings makes a failure show the whole row.
            assertEquals(String.join(" ", expected[i]), String.join(" ", actual));
        }

        // The header id is the day: one header for the 15th and one for the 16th, bound to its day.
        RecyclerView list = activity.findViewById(R.id.lista_previsiones);
        PrevisionAdapter adapter = (PrevisionAdapter) list.getAdapter();
        assertEquals(15L, adapter.a(2));
        assertEquals(16L, adapter.a(3));
        RecyclerView.ViewHolder header = adapter.a(list);
        // Position 3 is the first run of the 16th, so the header bound to it must show that date's
        // day, month and weekday.
        adapter.b(header, 3);
        assertEquals("16", text(header.itemView, R.id.section_fecha_dia));
        assertEquals("dic", text(header.itemView, R.id.section_fecha_mes));
        assertEquals("mié", text(header.itemView, R.id.section_fecha_diasemana));
    }

    @Test
    public void rowExpandsToTestLinkOrProtectionAndCollapses() throws Exception {
        MainActivity activity = TestApp.main().get();
        // In HOURS, position 2 is the 23–0 run, whose UV is 0.
        respond(activity, HOURS);
        RecyclerView list = activity.findViewById(R.id.lista_previsiones);
        // A run with UV 0 cannot be expanded.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.fab_expand).getVisibility());

        // Without a phototype the expanded row offers the test.
        View row = expand(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_ir_a_test).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.info).getVisibility());
        // A second click on the same button collapses the row and hides both panels.
        row = expand(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.layout_ir_a_test).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.info).getVisibility());

        // With a stored phototype (II) it shows the SPF and the minutes to the MED (3 / 5 * 60).
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("fototipo", activity.getString(R.string.titulo_fototipoII)).putInt("med", 3).commit();
        // The forecast is answered again so that a new fragment reads the stored phototype. The
        // old list view is replaced, which is why it is looked up again.
        respond(activity, HOURS);
        list = activity.findViewById(R.id.lista_previsiones);
        row = expand(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.layout_ir_a_test).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.info).getVisibility());
        // endsWith keeps the label text out of the comparison and checks only the value.
        assertTrue(text(row, R.id.info_spf).endsWith("FPS 25"));
        assertTrue(text(row, R.id.info_med).endsWith("36 min"));
        // Collapsing again hides the info panel.
        row = expand(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.info).getVisibility());
    }

    @Test
    public void chartBarsColouredByRiskBandAndValuesTruncated() throws Exception {
        MainActivity activity = TestApp.main().get();
        // The values sit at both edges of each band. 0 falls in band 0, 0.1–2.9 in band 1, 3–5.9
        // in band 2, 6–7.9 in band 3, 8–10.9 in band 4 and 11 in band 5. Each band maps to the
        // colour with the same index in colours.
        String[] values = {"0", "0.1", "2.9", "3", "5.9", "6", "7.9", "8", "10.9", "11"};
        int[] bands = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5};
        int[] colours = {R.color.divider, R.color.riesgobajo, R.color.riesgomoderado, R.color.riesgoalto,
                R.color.riesgomuyalto, R.color.riesgoextremo};
        String[][] hours = new String[values.length][];
        for (int i = 0; i < values.length; i++) {
            // Each value gets its own hour i on the 15th. Neighbouring values always differ, so
            // every hour becomes its own run and its own bar.
            hours[i] = new String[]{String.valueOf(i), "15", values[i]};
        }
        respond(activity, hours);

        BarData data = ((BarChart) activity.findViewById(R.id.chart)).getData();
        BarDataSet set = data.getDataSet();
        for (int i = 0; i < values.length; i++) {
            // The message names the UV value, so a failure shows which bar was wrong.
            assertEquals("UV " + values[i], ContextCompat.getColor(activity, colours[bands[i]]), set.getColor(i));
        }
        // The formatter truncates instead of rounding: 7.9 shows "7" and 0.4 shows "0".
        assertEquals("7", data.getValueFormatter().getFormattedValue(7.9f, null, 0, null));
        assertEquals("0", data.getValueFormatter().getFormattedValue(0.4f, null, 0, null));
    }

    @Test
    public void failedLoadReplacesTheForecastWithNoData() throws Exception {
        MainActivity activity = TestApp.main().get();
        respond(activity, HOURS);
        // After a good answer the no-data view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sin_datos).getVisibility());
        // An answer without hours ends as a failed one.
        respond(activity, new String[0][]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sin_datos).getVisibility());
        // A failed load also removes the list's adapter.
        assertNull(((RecyclerView) activity.findViewById(R.id.lista_previsiones)).getAdapter());

        // A good answer afterwards restores the forecast, and the list is looked up again.
        respond(activity, HOURS);
        RecyclerView list = activity.findViewById(R.id.lista_previsiones);
        assertEquals(View.GONE, activity.findViewById(R.id.sin_datos).getVisibility());

        // The service is down: a search from the forecast screen fails.
        TestApp.startService().stop();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_busqueda_manual);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("Sevilla", true);
        // The search answer arrives asynchronously, so the test waits until the no-data view
        // appears.
        assertTrue(TestApp.idleUntil(() -> activity.findViewById(R.id.sin_datos).getVisibility() == View.VISIBLE));
        assertNull(list.getAdapter());
        // A failed search also hides the place name in the toolbar and leaves the refresh spinner
        // stopped.
        assertEquals(View.GONE, activity.findViewById(R.id.localidad_toolbar).getVisibility());
        assertFalse(MainActivity.swipeRefresh.isRefreshing());
    }

    /** 15th at 10, 11 (UV 5), 12 (7), 23 (0); 16th at 0 (0), 1, 2 (2). */
    private static final String[][] HOURS = {{"10", "15", "5"}, {"11", "15", "5"}, {"12", "15", "7"},
            {"23", "15", "0"}, {"0", "16", "0"}, {"1", "16", "2"}, {"2", "16", "2"}};

    /** Hands the listener (mode 1) a crafted answer: {hour, day, UV} each. */
    private static void respond(MainActivity activity, String[][] hours) throws Exception {
        // Builds each hourly_forecast entry in the shape the listener reads: "uvi" plus an FCTTIME
        // object holding hour, mday and the month and weekday abbreviations.
        JSONArray hourly = new JSONArray();
        for (String[] hour : hours) {
            hourly.put(new JSONObject().put("uvi", hour[2]).put("FCTTIME", new JSONObject()
                    .put("hour", hour[0]).put("mday", hour[1]).put("mon_abbrev", "dic")
                    .put("weekday_name_abbrev", hour[1].equals("15") ? "mar" : "mié")));
        }
        // current_observation carries only a display location, whose "full" name is "Madrid".
        JSONObject current = new JSONObject().put("display_location", new JSONObject().put("full", "Madrid"));
        new WeatherResponseListener(activity, null, activity, 1, false, "X")
                .onResponse(new JSONObject().put("current_observation", current).put("hourly_forecast", hourly));
        // Every call, including the empty answer, expects a PrevisionFragment with arguments to be
        // in the content frame afterwards.
        frame();
        assertNotNull(shown(activity).getArguments());
    }

    private static View expand(RecyclerView list, int position) {
        // The view is looked up again after the layout pass, so the returned view is the one
        // currently bound at that position.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fab_expand).performClick();
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PrevisionFragment shown(MainActivity activity) {
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns null instead of throwing when another fragment is shown, so the idleUntil
        // conditions can keep polling.
        return fragment instanceof PrevisionFragment ? (PrevisionFragment) fragment : null;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Lets the fragment transactions and the next layout pass run. */
    private static void frame() {
        // Advances the main looper by 100 ms, which runs every message due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
