// Stand-in for com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar (not served here): a plain horizontal ProgressBar.
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        // The bar is not rounded here, unlike the library.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
