/*
 * Wraps a padded TextView in a frame layout and fills it with the headline of whatever ad
 * setNativeAd receives.
 */
package com.dev.dedete.girlsskins.ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import e.d.b.a.a.w.j;

/**
 * Shows a loaded native ad: its headline in one line of text.
 */
public final class NativeAdView extends FrameLayout {
    public final TextView headline;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        // Eight density-independent pixels converted to device pixels and truncated: at density
        // 2.625 this gives 21.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        headline.setPadding(padding, padding, padding, padding);
        addView(headline);
    }

    public void setNativeAd(j ad) {
        headline.setText(ad.getHeadline());
    }
}
