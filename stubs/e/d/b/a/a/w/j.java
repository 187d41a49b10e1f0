package e.d.b.a.a.w;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): UnifiedNativeAd: a blank ad with one line of text; a: its loaded listener. */
public final class j {
    private final String headline;

    public j(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface a {
        void a(j ad);
    }
}
