package com.bralatix.NoTeQuemes.ui.model;

public final class Product {

    public String name;
    public String tempC;
    public String tempF;
    public String uv;
    public String iconUrl;
    public String weather;
    public String time;
    public float uvIndex;

    /**
     * Parameters take iconUrl before uv, which is not the field order. forecastUv is used only
     * when uv is "-1" or "--".
     */
    public Product(String name, String tempC, String tempF, String iconUrl,
                   String uv, String forecastUv, String weather, String time) {
        this.name = name;
        this.tempC = tempC;
        this.tempF = tempF;
        this.uv = uv;
        this.iconUrl = iconUrl;
        this.weather = weather;
        this.time = time;

        if (this.uv != null)
        {
            // "-1" or "--" mean no value: fall back to the alternative one
            if (this.uv.equals("-1") || this.uv.equals("--")) {
                this.uv = forecastUv;
            }

            // uvIndex is parsed from the resolved uv string. A non-numeric value throws
            // NumberFormatException.
            uvIndex = Float.parseFloat(this.uv);
        }
    }
}
