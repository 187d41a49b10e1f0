package e.d.b.a.d.p;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the SDK's logger. */
public final class d_2 {
    private static final String TAG = "Ads";

    public static void I2(String message) {
        Log.i(TAG, message);
    }

    public static void n2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void r2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void w2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
