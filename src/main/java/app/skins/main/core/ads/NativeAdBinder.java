/*
 * Callback whose a method passes the received j object straight to the wrapped NativeAdView
 * through setNativeAd.
 */
package app.skins.main.core.ads;

import com.dev.dedete.girlsskins.ads.views.NativeAdView;

import e.d.b.a.a.w.j;

public final class NativeAdBinder implements j.a {
    public final NativeAdView adView;

    public NativeAdBinder(NativeAdView nativeAdView) {
        this.adView = nativeAdView;
    }

    @Override
    public final void a(j ad) {
        this.adView.setNativeAd(ad);
    }
}
