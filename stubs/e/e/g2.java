package e.e;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's entry class (shrunk names): log levels (g_2: logcat,
 * f: visual), the init builder L, and init (v), which keeps what it is given.
 */
public final class g2 {
    public enum p {
        NONE,
        VERBOSE
    }

    /** How a notification is displayed while the app is in front. */
    public enum s {
        Notification
    }

    public static p g_2;
    public static p f;
    public static g L = new g(null, null);
    public static Context initContext;
    public static String googleProjectNumber;
    public static String appId;

    /** The init builder: a the context, b and c the opened and received handlers. */
    public static final class g {
        public Context a;
        public Object b;
        public Object c;
        public boolean g;
        public boolean i;
        public s j;

        public g(Context context, Object unused) {
            this.a = context;
        }
    }

    public static void v(Context context, String projectNumber, String oneSignalAppId, Object openedHandler,
            Object receivedHandler) {
        initContext = context;
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
    }
}
