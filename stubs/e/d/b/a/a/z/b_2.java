package e.d.b.a.a.z;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): InitializationStatus. */
public class b_2 {
}
