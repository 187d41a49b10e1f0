package e.d.b.a.a;

import android.content.Context;

import e.d.b.a.g.a.pn;

/**
 * Stand-in for the Google Mobile Ads SDK (shrunk names): InterstitialAd. A load succeeds on the main looper (a blank ad);
 * showing it reports it closed, so the app's reload path runs.
 */
public final class m {
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public m(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        pn.b.post(() -> {
            loaded = true;
            listener.g();
        });
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (loaded) {
            loaded = false;
            pn.b.post(listener::b);
        }
    }
}
