package com.bralatix.NoTeQuemes.ui.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transform for the pager: pages on the left stay unchanged, and the incoming right page fades and
 * shrinks in place.
 */
public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Pages entirely off-screen on either side are made invisible.
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            // This page is the selected one or to its left: keep it at full size
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);

        } else if (position <= 1) {
            view.setAlpha(1 - position);
            //Move the page to the left and scale it
            view.setTranslationX(pageWidth * -position);
            // The scale goes from 1 at position 0 to 0.75 at position 1. For example, position 0.5
            // gives 0.75 + 0.5 * 0.25 = 0.875.
            float scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else {
            view.setAlpha(0);
        }
    }
}
