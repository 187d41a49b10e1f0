package e.d.b.a.g.a;

import e.d.b.a.a.u.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the app-open ad's load callback wrapper. */
public final class gg2 {
    public final a.a_2 callback;

    public gg2(a.a_2 callback) {
        this.callback = callback;
    }
}
