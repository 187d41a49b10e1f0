package e.d.b.a.g.a;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the mediation adapter creator; no adapters here. */
public final class fb {
}
