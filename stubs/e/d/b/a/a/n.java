package e.d.b.a.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): LoadAdError. */
public final class n {
    public final int code;
    public final String message;

    public n(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
