package e.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the mediation adapters' initialiser; there are no adapters here. */
public final class wa {
    public static wa b;

    public void b(Context context, String appId) {
    }
}
