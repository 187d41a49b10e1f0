package e.b.a.s.k;

/**
 * Stand-in for the image library's pool state verifier (shrunk names; the library's own is not
 * public): b_2 keeps the released flag a.
 */
public abstract class d_2 {
    public static final class b_2 extends d_2 {
        public volatile boolean a;
    }
}
