package e.d.b.a.a.z;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): OnInitializationCompleteListener. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
