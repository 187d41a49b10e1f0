package e.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the object the settings manager hands the service at start. */
public final class pn2 {
    public final qn2 manager;
    public final Context context;

    public pn2(qn2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
