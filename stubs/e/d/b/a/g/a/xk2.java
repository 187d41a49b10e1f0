package e.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): makes the app-open ad manager. */
public final class xk2 {
    public xk2(rk2 client, Context context, ik2 adSize, String adUnitId, fb adapterCreator) {
    }

    public sl2 b(Context context, boolean remote) {
        return new sl2();
    }
}
