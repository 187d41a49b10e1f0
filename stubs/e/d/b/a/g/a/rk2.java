package e.d.b.a.g.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the ad client the loaders are made from. */
public final class rk2 {
}
