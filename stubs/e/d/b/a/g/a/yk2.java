package e.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): makes the native ad loader. */
public final class yk2 {
    public yk2(rk2 client, Context context, String adUnitId, fb adapterCreator) {
    }

    public ol2 b(Context context, boolean remote) {
        return new ol2();
    }
}
