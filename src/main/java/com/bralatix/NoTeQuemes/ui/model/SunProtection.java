/*
 * Models one hour of a UV forecast and derives sunscreen advice from it. The public constructor
 * parses the UV text and reads the stored skin type and "med" number from the default
 * SharedPreferences. It then picks an SPF for the UV band and skin type, and builds two HTML
 * snippets: minutes until the med threshold, and the recommended SPF. The parcel constructor and
 * writeToParcel must read and write the same fields in the same order.
 */
package com.bralatix.NoTeQuemes.ui.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;

import com.bralatix.NoTeQuemes.R;

/**
 * Only startHour, endHour, uvIndexText, uvIndex, day, month and weekday survive parceling. The
 * spf, previsionText, skinType, detailsVisibility and context fields are not written.
 */
public final class SunProtection implements Parcelable {

    public static final Creator<SunProtection> CREATOR = new Creator<SunProtection>() {
        @Override
        public SunProtection createFromParcel(Parcel in) {
            return new SunProtection(in);
        }

        @Override
        public SunProtection[] newArray(int size) {
            return new SunProtection[size];
        }
    };
    public String startHour;
    public String endHour;
    public String uvIndexText;
    public float uvIndex;
    public String day;
    public String month;
    public String weekday;
    public String spf;
    public String previsionText;
    public int detailsVisibility;
    public String skinType;
    private SharedPreferences preferences;
    private Context context;


    /**
     * Reads in exactly the order writeToParcel writes; context and preferences stay null in
     * instances made this way.
     */
    protected SunProtection(Parcel in) {
        startHour = in.readString();
        endHour = in.readString();
        uvIndexText = in.readString();
        uvIndex = in.readFloat();
        day = in.readString();
        month = in.readString();
        weekday = in.readString();
    }

    public SunProtection(String startHour, String uvIndex,
                         String day, String month, String weekday, Context context) {
        this.startHour = startHour;
        this.endHour = null;
        this.uvIndexText = uvIndex;
        this.day = day;
        this.month = month;
        this.weekday = weekday;
        // Throws NumberFormatException if the text is not numeric; for example "4.5" gives 4.5.
        this.uvIndex = Float.parseFloat(this.uvIndexText);
        this.context = context;
        this.detailsVisibility = View.GONE;

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        // Holds the title stored by the result screen. It is empty if none was stored, and
        // chooseSpf then falls to its last argument.
        this.skinType = preferences.getString("fototipo", "");

        // A UV index of 0 or below matches no band and leaves spf unset.
        if (this.uvIndex > 0 && this.uvIndex < 3) {
            chooseSpf("15", "12", "9", "5");
        }
        else if (this.uvIndex >= 3 && this.uvIndex < 6) {
            chooseSpf("30", "25", "15", "12");
        }
        else if (this.uvIndex >= 6 && this.uvIndex < 8) {
            chooseSpf("50", "40", "30", "20");
        }
        else if (this.uvIndex >= 8 && this.uvIndex < 11) {
            chooseSpf("50", "40", "30", "20");
        }
        else if (this.uvIndex >= 11) {
            chooseSpf("60", "50", "40", "30");
        }

        // The int med is divided by a float, so the division is in floating point. With med 4 and
        // UV 5 this gives 4 / 5 × 60 = 48 minutes, and the int cast truncates any fraction. With
        // no stored med the result is 0.
        float tiempo_para_med = (preferences
                .getInt("med", 0) / this.uvIndex) * 60;
        this.previsionText = this.context.getString(R.string.med_prevision)
                + "<b><font color=\"#000000\">" + (int) tiempo_para_med
                + this.context.getString(R.string.minutos) + "</font></b>";

        // From here on spf holds HTML text instead of the bare number chosen above.
        this.spf = this.context.getString(R.string.info_spf) + "<b><font color=\"#000000\">"
                + this.context.getString(R.string.FPS) +
                this.spf + "</font></b>";
    }

    private void chooseSpf(String skinCategory_I, String skinCategory_II,
                           String skinCategory_III, String skinCategory_IV) {

        if (skinType.equals(context.getString(R.string.titulo_fototipoI))) {
            spf =  skinCategory_I;
        } else if (skinType.equals(context.getString(R.string.titulo_fototipoII))) {
            spf = skinCategory_II;
        } else if (skinType.equals(context.getString(R.string.titulo_fototipoIII))) {
            spf = skinCategory_III;
        } else {
            spf = skinCategory_IV;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startHour);
        dest.writeString(endHour);
        dest.writeString(uvIndexText);
        dest.writeFloat(uvIndex);
        dest.writeString(day);
        dest.writeString(month);
        dest.writeString(weekday);
    }
}
