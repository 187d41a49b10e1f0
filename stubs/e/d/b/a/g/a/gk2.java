package e.d.b.a.g.a;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the ad request as sent to the service. */
public final class gk2 {
    public final in2 data;

    private gk2(in2 data) {
        this.data = data;
    }

    public static gk2 a(Context context, in2 data) {
        return new gk2(data);
    }
}
