package e.d.b.a.g.a;

import android.os.Bundle;

import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the request's data: network extras by adapter class. */
public final class in2 {
    public final Map<Class<?>, Bundle> networkExtras;

    public in2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }
}
