package e.d.b.a.g.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the SDK's registry: the ad client (b) and the flag reader (f). */
public final class dl2 {
    public static final dl2 j = new dl2();
    public final rk2 b = new rk2();
    public final Flags f = new Flags();

    public static final class Flags {
        public Boolean a(a0 flag) {
            return flag.value;
        }
    }
}
