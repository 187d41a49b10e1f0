/*
 * Listener tied to one NativeAdView. When d gets a non-null loadAdError, it sets the view GONE so
 * that it takes no layout space, and g sets it VISIBLE again.
 */
package app.skins.main.core.ads;

import android.view.View;

import com.dev.dedete.girlsskins.ads.views.NativeAdView;

import e.d.b.a.a.c_2;
import e.d.b.a.a.n;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewListener extends c_2 {
    public final NativeAdView adView;

    public AdViewListener(NativeAdView nativeAdView) {
        this.adView = nativeAdView;
    }

    @Override
    public void d(n loadAdError) {
        if (loadAdError != null) {
            this.adView.setVisibility(View.GONE);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "loadAdError");
            throw null;
        }
    }

    @Override
    public void g() {
        this.adView.setVisibility(View.VISIBLE);
    }
}
