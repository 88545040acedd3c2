/*
 * Draws a row of page dots for a ViewPager, centred in the view and redrawn whenever the page, the
 * colours or the stroke width change. setViewPagerWithStatus binds a pager and registers a page
 * listener that feeds setCurrentItem. It also copies the page shown now. At each draw, onDraw
 * reads the page count from the pager's adapter and, for each dot, picks between a filled circle
 * and a ring.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager. Without statuses the current page's dot is filled and the
 * others are rings. With statuses (review), a page of status 3 (right) is filled with the selected
 * colour, one of status 2 (wrong) with the false colour, and the current page's dot is larger.
 */
public class CustomIndicator extends View {

    /**
     * Status codes read from the statuses array; any other value, 0 included, draws a ring.
     */
    private static final int STATUS_FALSE = 2;
    private static final int STATUS_TRUE = 3;

    /**
     * fillPaint draws solid dots and strokePaint draws rings; the stroke width is also kept free
     * at the top and bottom when the radius is chosen.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.DKGRAY;
    private int falseColor = Color.RED;
    private ViewPager viewPager;
    private int[] statuses;
    private int currentItem;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Default ring width of 2 dp converted to pixels by the screen density.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPagerWithStatus(viewPager, null);
    }

    /** statuses holds one entry per page; null shows no statuses. */
    public void setViewPagerWithStatus(ViewPager viewPager, int[] statuses) {
        // The listener leaves the earlier pager first, so that pager's page changes stop moving
        // this indicator, and binding the same pager twice does not register the listener twice.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        this.statuses = statuses;
        // viewPager must not be null: it is dereferenced here without a check.
        viewPager.addOnPageChangeListener(pageListener);
        // The listener reports only later page changes, so the page shown now is copied here.
        currentItem = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setFalseColor(int color) {
        falseColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The count is read at every draw, so a pager whose adapter is set or changed later gets
        // the right number of dots on the next redraw. No pager or no adapter draws nothing.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float stroke = strokePaint.getStrokeWidth();
        // Example: height 40 px at density 2 gives stroke 4 and radius min(20 - 4, 12) = 12, so
        // the gap is 36. With 5 pages and width 300, startX = (300 - 4 * 36) / 2 = 78, and the
        // centres fall at 78, 114, 150, 186 and 222.
        float radius = Math.min(getHeight() / 2f - stroke, 6 * getResources().getDisplayMetrics().density);
        float gap = radius * 3;
        float startX = (getWidth() - (count - 1) * gap) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * gap;
            // A statuses array shorter than the page count leaves the extra pages at status 0,
            // which draws a ring.
            int status = statuses != null && i < statuses.length ? statuses[i] : 0;
            if (statuses == null) {
                if (i == currentItem) {
                    fillPaint.setColor(selectedColor);
                    canvas.drawCircle(cx, cy, radius, fillPaint);
                } else {
                    strokePaint.setColor(selectedColor);
                    // The ring is drawn at the radius minus half the stroke, so its outer edge
                    // lines up with the edge a filled dot would have.
                    canvas.drawCircle(cx, cy, radius - stroke / 2, strokePaint);
                }
            } else {
                // In status mode the current page is marked by size alone: the other dots shrink
                // to 70 percent, so a radius of 12 becomes 8.4.
                float r = i == currentItem ? radius : radius * 0.7f;
                if (status == STATUS_TRUE || status == STATUS_FALSE) {
                    fillPaint.setColor(status == STATUS_TRUE ? selectedColor : falseColor);
                    canvas.drawCircle(cx, cy, r, fillPaint);
                } else {
                    strokePaint.setColor(selectedColor);
                    canvas.drawCircle(cx, cy, r - stroke / 2, strokePaint);
                }
            }
        }
    }
}
