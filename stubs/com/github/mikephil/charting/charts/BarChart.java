// Stand-in for a chart library that is not served here: a view that draws one bar per entry of its
// data, its height by the value within the left axis range, coloured by the data set, with the value
// text over it, the x labels under the bars, the axes, the description and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChart extends View {

    private static final int Y_LABEL_STEPS = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private boolean touchEnabled = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Text drawn at the bottom right; empty draws none. */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Redraws the chart (the bars are drawn at once, without a rising animation). */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library's chart, whose touch listener handles highlighting, dragging and
        // zooming, this stub has no gesture handling; only View's default touch handling runs.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            // With no data this stub draws nothing, unlike the library's chart, which shows its
            // no-data text.
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        BarDataSet set = data.getDataSet();
        List<String> xVals = data.getXVals();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();

        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * density);
            float height = Math.max(legend.getFormSize() * density, paint.getFontSpacing());
            float space = legend.getYEntrySpace() * density;
            drawLegend(canvas, set, left, bottom - height, height, density);
            bottom -= height + space;
        }

        if (description != null && !description.isEmpty()) {
            paint.setTextSize(10f * density);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, bottom - paint.descent(), paint);
            bottom -= paint.getFontSpacing();
        }

        float min = 0f;
        float max = 0f;
        for (BarEntry entry : set.getEntries()) {
            min = Math.min(min, entry.getVal());
            max = Math.max(max, entry.getVal());
        }
        if (axisLeft.getAxisMinValue() != null) {
            min = axisLeft.getAxisMinValue();
        }
        if (axisLeft.getAxisMaxValue() != null) {
            max = axisLeft.getAxisMaxValue();
        }
        if (max <= min) {
            max = min + 1f;
        }

        // Room for the x labels, the values over the bars and the axis labels.
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * density);
            bottom -= paint.getFontSpacing();
        }
        paint.setTextSize(data.getValueTextSize() * density);
        top += paint.getFontSpacing();
        if (axisLeft.isEnabled()) {
            paint.setTextSize(axisLeft.getTextSize() * density);
            left += Math.max(paint.measureText(axisLabel(min)), paint.measureText(axisLabel(max))) + 4f * density;
        }
        if (axisRight.isEnabled()) {
            paint.setTextSize(axisRight.getTextSize() * density);
            right -= Math.max(paint.measureText(axisLabel(min)), paint.measureText(axisLabel(max))) + 4f * density;
        }
        RectF content = new RectF(left, top, right, bottom);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStrokeWidth(density);
        drawYAxis(canvas, axisLeft, min, max, content, content.left, Paint.Align.RIGHT, -4f * density, density);
        drawYAxis(canvas, axisRight, min, max, content, content.right, Paint.Align.LEFT, 4f * density, density);

        float slot = content.width() / xVals.size();
        if (xAxis.isEnabled()) {
            paint.setColor(Color.GRAY);
            if (xAxis.isDrawGridLinesEnabled()) {
                for (int i = 0; i < xVals.size(); i++) {
                    float x = content.left + slot * (i + 0.5f);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xVals.size(); i += xAxis.getSpaceBetweenLabels() + 1) {
                canvas.drawText(xVals.get(i), content.left + slot * (i + 0.5f),
                        content.bottom - paint.ascent(), paint);
            }
        }

        float space = slot * set.getBarSpacePercent() / 100f;
        ValueFormatter formatter = data.getValueFormatter();
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        List<BarEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            int x = entry.getXIndex();
            if (x < 0 || x >= xVals.size()) {
                continue;
            }
            float value = Math.max(min, Math.min(max, entry.getVal()));
            float barTop = content.bottom - (value - min) / (max - min) * content.height();
            float barLeft = content.left + slot * x + space / 2f;
            paint.setColor(set.getColor(i));
            canvas.drawRect(barLeft, barTop, barLeft + slot - space, content.bottom, paint);
            // The library's chart passes its viewport handler here; this stub passes null, so a
            // formatter must not rely on it.
            String text = formatter != null
                    ? formatter.getFormattedValue(entry.getVal(), entry, 0, null)
                    : String.valueOf(entry.getVal());
            paint.setColor(Color.BLACK);
            canvas.drawText(text, barLeft + (slot - space) / 2f, barTop - 2f * density - paint.descent(), paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, RectF content, float x,
                           Paint.Align align, float textOffset, float density) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        paint.setTextSize(axis.getTextSize() * density);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        for (int i = 0; i <= Y_LABEL_STEPS; i++) {
            float value = min + (max - min) * i / Y_LABEL_STEPS;
            float y = content.bottom - content.height() * i / Y_LABEL_STEPS;
            canvas.drawText(axisLabel(value), x + textOffset, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    private static String axisLabel(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    /** The legend below the chart at its left: a circle in each colour, then the label. */
    private void drawLegend(Canvas canvas, BarDataSet set, float x, float top, float height, float density) {
        float formSize = legend.getFormSize() * density;
        float space = legend.getXEntrySpace() * density;
        String label = set.getLabel() != null ? set.getLabel() : "";
        float centerY = top + height / 2f;
        for (int color : set.getColors()) {
            paint.setColor(color);
            canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, paint);
            x += formSize + space;
        }
        paint.setColor(legend.getTextColor());
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, x, centerY - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}
