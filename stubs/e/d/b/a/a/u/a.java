package e.d.b.a.a.u;

import e.d.b.a.a.n;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): AppOpenAd, with its load callback a_2 (b: loaded, a: failed). */
public abstract class a {
    public abstract static class a_2 {
        public void b(a appOpenAd) {
        }

        public void a(n loadAdError) {
        }
    }
}
