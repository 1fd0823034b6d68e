// Stand-in for the circle indicator library, which is not served here: a row of round dots, one per
// page of a ViewPager, the current page's dot opaque and white, the others faded and grey.
package me.relex.circleindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class CircleIndicator extends LinearLayout {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot per page of the pager's adapter (set before this call), following page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        int margin = size / 2;
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean current = i == position;
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(current ? SELECTED_COLOR : UNSELECTED_COLOR);
            View dot = getChildAt(i);
            dot.setBackground(circle);
            dot.setSelected(current);
            dot.setAlpha(current ? 1f : 0.5f);
        }
    }
}
