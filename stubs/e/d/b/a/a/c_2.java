package e.d.b.a.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): AdListener. b: closed, c and d: failed to load, g: loaded. */
public abstract class c_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void d(n loadAdError) {
    }

    public void g() {
    }
}
