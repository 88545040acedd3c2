/*
 * A single flag switches the pager's touch handling on and off. The flag is read on every touch
 * event, so a change applies from the next event, while setCurrentItem keeps changing the page
 * either way.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still changes the page.
 */
public class ViewpagerNotSwipe extends ViewPager {

    private boolean pagingEnabled = true;

    public ViewpagerNotSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, && stops before super, so ViewPager never sees the event, false is
        // returned and no drag can start.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while paging is off lets touches reach the page's own child views.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
