package e.d.b.a.g.a;

import e.d.b.a.a.z.b_2;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the initialisation status the settings manager reports. */
public final class rn2 extends b_2 {
    public final qn2 manager;

    public rn2(qn2 manager) {
        this.manager = manager;
    }
}
