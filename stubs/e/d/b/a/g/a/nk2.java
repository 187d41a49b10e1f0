package e.d.b.a.g.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the app-open ad's orientation. */
public final class nk2 {
    public final int orientation;

    public nk2(int orientation) {
        this.orientation = orientation;
    }
}
