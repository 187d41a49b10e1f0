package e.d.b.a.g.a;

import e.d.b.a.a.c_2;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the native ad loader's AdListener wrapper. */
public final class yj2 {
    public final c_2 listener;

    public yj2(c_2 listener) {
        this.listener = listener;
    }
}
