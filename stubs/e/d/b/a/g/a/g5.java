package e.d.b.a.g.a;

import e.d.b.a.a.w.j;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the native ad loader's listener wrapper. */
public final class g5 {
    public final j.a listener;

    public g5(j.a listener) {
        this.listener = listener;
    }
}
