/*
 * Inflates a slide layout, fills its pager with pages from TestPagerAdapter, animates page changes
 * with a zoom-out transformer and binds the circle indicator to that pager. It also calls
 * UiHelper.disableRefresh while this screen is being built.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.adapters.TestPagerAdapter;
import com.bralatix.NoTeQuemes.ui.pager.ZoomOutPageTransformer;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

import me.relex.circleindicator.CircleIndicator;

// Intro screen: pages shown in a ViewPager with a circle indicator
public final class IntroFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.slide_screen, container, false);

    ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
    // The pages are managed by the host activity's fragment manager, not by this fragment's child
    // manager.
    viewPager.setAdapter(new TestPagerAdapter(getActivity().getSupportFragmentManager(), getActivity()
                                                    .getApplicationContext()));
    viewPager.setPageTransformer(false, new ZoomOutPageTransformer());

    CircleIndicator circleIndicator = (CircleIndicator) view.findViewById(R.id.indicator);
    // Bound after setAdapter, so the indicator has the pager's pages to count.
    circleIndicator.setViewPager(viewPager);

    UiHelper.disableRefresh();

    return view;
  }
}
