package e.d.b.a.g.a;

import android.content.Context;

import e.d.b.a.a.q;
import e.d.b.a.a.z.b_2;
import e.d.b.a.a.z.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK (shrunk names): the settings manager behind MobileAds.initialize: d_4 while
 * initialising, e_4 once done; a_4 holds the listeners waiting for it.
 */
public final class qn2 {
    private static qn2 instance;
    public final Object b = new Object();
    public boolean d_4;
    public boolean e_4;
    public final List<c_2> a_4 = new ArrayList<>();
    public gm2 c;
    public final q g = new q();
    public b_2 h;

    public static synchronized qn2 e() {
        if (instance == null) {
            instance = new qn2();
        }
        return instance;
    }

    public b_2 a() {
        return h;
    }

    public String b() {
        return "stand-in-1";
    }

    public void d(Context context) {
        if (c == null) {
            c = new gm2();
        }
    }

    /** The service's report that initialisation is done: each waiting listener hears it once. */
    public final class a {
        public a(Object unused) {
        }

        public void onInitialized() {
            List<c_2> listeners;
            synchronized (b) {
                d_4 = false;
                e_4 = true;
                h = new rn2(qn2.this);
                listeners = new ArrayList<>(a_4);
                a_4.clear();
            }
            for (c_2 listener : listeners) {
                listener.a(h);
            }
        }
    }
}
