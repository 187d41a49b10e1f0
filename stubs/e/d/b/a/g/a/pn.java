package e.d.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the main-looper handler the SDK posts to. */
public final class pn {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
