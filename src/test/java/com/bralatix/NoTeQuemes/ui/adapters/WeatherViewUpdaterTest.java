/*
 * Drives WeatherViewUpdater against a real MainActivity's views and checks what each UV value and
 * phototype put on screen. show() commits the phototype and a med of 5 to the default preferences,
 * then builds an updater for a fixed place; the test reads the views right after construction,
 * with no further call. text() and shown() turn views into short strings, so each table row
 * compares plain values. One test walks the risk table, then checks the blank-phototype link and
 * the hiding and showing of date and weather.
 */
package com.bralatix.NoTeQuemes.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.TestApp;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UV panel's rules: risk bands, SPF by phototype, minutes to the MED, the note, the test link. */
@RunWith(RobolectricTestRunner.class)
public class WeatherViewUpdaterTest {
    /**
     * This is set at the start of the test and read by every helper, so the helpers must not run
     * before it.
     */
    private MainActivity activity;

    /**
     * The preferences are committed before the updater is built, so the updater reads the
     * phototype and med written here.
     */
    private void show(String uv, String uvNextHour, String phototype) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("fototipo", phototype).putInt("med", 5).commit();
        new WeatherViewUpdater(activity, null, new Product("Madrid, España", "20.0", "68.0", null, uv, uvNextHour,
                "Despejado", "Tue, 15 Dec 2026 13:00:00 +0100"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Which of the views are visible, as a string of 0 and 1. */
    private String shown(int... ids) {
        // Each view adds one character: "1" only for VISIBLE, so both INVISIBLE and GONE give "0".
        // For example, a visible view followed by a gone one gives "10".
        StringBuilder s = new StringBuilder();
        for (int id : ids)
            s.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        return s.toString();
    }

    @Test
    public void bandsByPhototypeAndTheTestLink() {
        // Built through TestApp.main, so the conditions flag is already accepted and pending
        // main-thread tasks have run.
        activity = TestApp.main().get();
        // uv, uv of the next hour, phototype, colour, risk, precautions, images shown, SPF, minutes to the MED
        // (med 5 / uv * 60, cut), note shown; "--" takes the next hour's value.
        Object[][] bands = {
                {"0", "1", "Fototipo I", R.color.divider, R.string.nohayriesgo, R.string.precaciones0, "0000"},
                {"2", "2", "Fototipo III", R.color.riesgobajo, R.string.riesgobajo, R.string.precaciones1a2, "0111", "9", "150", "1"},
                {"3", "3", "Fototipo III", R.color.riesgomoderado, R.string.riesgomoderado, R.string.precaciones3a5, "1100", "15", "100", "0"},
                {"6", "6", "Fototipo II", R.color.riesgoalto, R.string.riesgoalto, R.string.precaciones6a7, "1110", "40", "50", "0"},
                {"--", "8", "Fototipo IV", R.color.riesgomuyalto, R.string.riesgomuyalto, R.string.precacionesmas8, "1111", "20", "37", "0"},
                {"11", "11", "Fototipo I", R.color.riesgoextremo, R.string.riesgoextremo, R.string.precacionesmas8, "1111", "60", "27", "0"},
        };
        // Rows for uv 0 hold only seven entries, with no SPF, minutes or note. The minutes follow
        // 5 / uv * 60 with the fraction cut: uv 2 gives 150, uv 8 gives 37.5, cut to 37, and uv 11
        // gives 27.27, cut to 27.
        for (Object[] b : bands) {
            show((String) b[0], (String) b[1], (String) b[2]);
            // For the "--" row the displayed index is expected to be the next hour's value, 8.
            String uv = b[0].equals("--") ? (String) b[1] : (String) b[0];
            assertEquals(uv, "Índice UV: " + uv, text(R.id.indice_uv));
            // The panel background must be a ColorDrawable; any other drawable makes this cast
            // throw ClassCastException.
            assertEquals(uv, ContextCompat.getColor(activity, (int) b[3]),
                    ((ColorDrawable) activity.findViewById(R.id.indiceLayout).getBackground()).getColor());
            assertEquals(uv, activity.getString((int) b[4]), text(R.id.riesgo));
            assertEquals(uv, activity.getString((int) b[5]), text(R.id.descripcion_precauciones));
            // The no-risk row checks only that both detail panels are hidden, then skips the
            // per-phototype checks.
            if (b.length == 7) {
                assertEquals(uv, "00", shown(R.id.recomendacionesimgs, R.id.info_especifica));
                continue;
            }
            assertEquals(uv, b[6], shown(R.id.recomendacionesimgs, R.id.imgprecaucion1, R.id.imgprecaucion2, R.id.imgprecaucion3));
            // The phototype details are expected visible and the test link hidden, with the note
            // following the row's last column: uv 2 expects "101", and the others expect "100".
            assertEquals(uv, "10" + b[9], shown(R.id.info_especifica, R.id.layout_ir_a_test, R.id.info_nota));
            assertEquals(uv, b[2], text(R.id.info_fototipo));
            assertEquals(uv, "Protección recomendada: FPS " + b[7], text(R.id.info_spf));
            assertEquals(uv, "Tiempo hasta quemarte: " + b[8] + " min", text(R.id.info_med));
        }
        // Without a phototype: the link to the test, when there is some risk.
        show("4", "4", "");
        assertEquals("01", shown(R.id.info_especifica, R.id.layout_ir_a_test));
        show("0", "0", "");
        assertEquals("00", shown(R.id.info_especifica, R.id.layout_ir_a_test));

        // A place without date and weather hides them, and the next one shows them again.
        new WeatherViewUpdater(activity, null, new Product("X", "20.0", "68.0", null, "3", "3", null, null));
        assertEquals("00", shown(R.id.fecha_actual, R.id.condiciones));
        show("3", "3", "");
        assertEquals("11", shown(R.id.fecha_actual, R.id.condiciones));
    }
}
