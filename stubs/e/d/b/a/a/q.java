package e.d.b.a.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): RequestConfiguration; -1 leaves a tag unset. */
public final class q {
    public int a = -1;
    public int b = -1;
}
