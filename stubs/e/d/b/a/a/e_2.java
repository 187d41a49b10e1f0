package e.d.b.a.a;

import android.os.Bundle;

import e.d.b.a.g.a.in2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): AdRequest; its builder a takes network extras (a) and builds (b). */
public final class e_2 {
    public final in2 a;

    e_2(in2 data) {
        this.a = data;
    }

    public static final class a {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a a(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        public e_2 b() {
            return new e_2(new in2(extras));
        }
    }
}
