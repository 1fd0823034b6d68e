/*
 * Draws a divider drawable below every visible child of a RecyclerView. The drawable is loaded
 * once in the constructor. onDraw spans it across the parent's width inside the horizontal padding
 * and places it just under each child's bottom margin, using the drawable's intrinsic height.
 */
package com.bralatix.NoTeQuemes.ui.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralatix.NoTeQuemes.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Context context) {
        divider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.line_divider, null);

    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child ending at y=200 with bottomMargin 8 and a 2px divider gets a top of
            // 208 and a bottom of 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
