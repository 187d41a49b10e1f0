package e.d.b.a.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): FullScreenContentCallback of a full-screen ad. */
public abstract class k {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
