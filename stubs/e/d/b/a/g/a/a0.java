package e.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): a feature flag; y2: initialisation is available. */
public final class a0 {
    public static final a0 y2 = new a0(true);
    public final boolean value;

    private a0(boolean value) {
        this.value = value;
    }

    /** Loads the flags for this context: the stand-in's are fixed. */
    public static void a(Context context) {
    }
}
