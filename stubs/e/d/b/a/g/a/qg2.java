package e.d.b.a.g.a;

import e.d.b.a.a.u.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): a loaded app-open ad, shown through the manager (a) that loaded it. */
public final class qg2 extends a {
    public final sl2 a;

    public qg2(sl2 manager) {
        this.a = manager;
    }
}
