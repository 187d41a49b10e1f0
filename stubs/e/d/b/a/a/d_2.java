package e.d.b.a.a;

import android.content.Context;

import e.d.b.a.g.a.ol2;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): AdLoader, over the loader its builder made. */
public final class d_2 {
    public final ol2 loader;

    public d_2(Context context, ol2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.load(request);
    }
}
