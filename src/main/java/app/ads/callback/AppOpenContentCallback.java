package app.ads.callback;

import com.dev.dedete.girlsskins.ads.java.AppOpenManager;

import e.d.b.a.a.k;

/**
 * The app-open ad's full-screen callback: marks the ad showing, and once it is dismissed clears
 * it and loads the next one.
 */
public final class AppOpenContentCallback extends k {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.showingAd = false;
        manager.loadAd();
    }
}
