package e.d.b.a.e;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): ObjectWrapper, hands an object across the SDK's remote calls. */
public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
