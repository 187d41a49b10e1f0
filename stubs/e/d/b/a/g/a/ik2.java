package e.d.b.a.g.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the app-open ad size. */
public final class ik2 {
    public static ik2 k() {
        return new ik2();
    }
}
