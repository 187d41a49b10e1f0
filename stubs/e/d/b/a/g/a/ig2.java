package e.d.b.a.g.a;

import e.d.b.a.a.k;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the full-screen callback wrapper. */
public final class ig2 {
    public final k callback;

    public ig2(k callback) {
        this.callback = callback;
    }
}
