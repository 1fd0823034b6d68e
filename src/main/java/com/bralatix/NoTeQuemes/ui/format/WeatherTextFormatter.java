/*
 * Helpers that turn a UV value into its risk-band text and build the one-line notification text
 * from string resources.
 */
package com.bralatix.NoTeQuemes.ui.format;

import android.content.Context;

import com.bralatix.NoTeQuemes.R;

/**
 * Texts of the UV alert notification.
 */
public class WeatherTextFormatter {

    /**
     * The risk band's text, with the bands of WeatherViewUpdater: 0, under 3, 3 to under 6,
     * 6 to under 8, 8 to under 11, and 11 or more.
     */
    public static String uvRiskText(float uvIndex, Context context) {
        int text;
        // Thresholds are tested from the highest down, so each value lands in the first band it
        // reaches. For example, 8 gives riesgomuyalto and 10.9 still does. Zero and any negative
        // value fall through to nohayriesgo.
        if (uvIndex >= 11)
            text = R.string.riesgoextremo;
        else if (uvIndex >= 8)
            text = R.string.riesgomuyalto;
        else if (uvIndex >= 6)
            text = R.string.riesgoalto;
        else if (uvIndex >= 3)
            text = R.string.riesgomoderado;
        else if (uvIndex > 0)
            text = R.string.riesgobajo;
        else
            text = R.string.nohayriesgo;
        return context.getString(text);
    }

    /**
     * One line: place, temperature in °C, weather and time.
     */
    public static String notificationText(String place, String tempC, String weather, String time, Context context) {
        // The texto_notificacion resource must take four format arguments in this order.
        return context.getString(R.string.texto_notificacion, place, tempC, weather, time);
    }
}
