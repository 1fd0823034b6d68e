/*
 * Two parallel arrays that give, for each credits entry, an image name and an attribution address.
 */
package com.bralatix.NoTeQuemes.ui.util;

/**
 * Credits attributions, one per entry of R.array.titulos_creditos, in the same order: the image's
 * name (CreditsAdapter adds ".png") and the address of the attribution.
 */
public final class AppConstants {

    /**
     * Index i here, index i of attributionUrls and the i-th credits title must describe the same
     * entry, so all three change together.
     */
    public static final String[] attributionImages = {
            "iconos",
            "imagen_test",
            "fototipos",
            "datos_tiempo"
    };

    public static final String[] attributionUrls = {
            "https://www.iconos-material.example/",
            "https://www.imagenes-test.example/",
            "https://www.ilustraciones-piel.example/",
            "https://www.datos-tiempo.example/"
    };

    private AppConstants() {
    }
}
