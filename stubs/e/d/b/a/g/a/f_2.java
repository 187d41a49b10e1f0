package e.d.b.a.g.a;

import e.d.b.a.a.q;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the request configuration as sent to the service. */
public final class f_2 {
    public final q a;

    public f_2(q configuration) {
        this.a = configuration;
    }
}
