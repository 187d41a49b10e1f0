package e.d.b.a.g.a;

import android.os.RemoteException;

import e.d.b.a.a.e_2;
import e.d.b.a.a.n;
import e.d.b.a.a.w.j;

/**
 * Stand-in for the Google Mobile Ads SDK (shrunk names): the native ad loader (its builder and itself). A load with a request
 * succeeds on the main looper with a blank ad; one without a request fails.
 */
public final class ol2 {
    /** Set by a test's own call: building the loader then fails as a remote call can. */
    public static RemoteException buildFailure;

    private g5 adListener;
    private yj2 listener;

    public void D1(g5 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void j2(yj2 listener) throws RemoteException {
        this.listener = listener;
    }

    public ol2 V3() throws RemoteException {
        if (buildFailure != null) {
            throw buildFailure;
        }
        return this;
    }

    public void load(e_2 request) {
        pn.b.post(() -> {
            if (request == null) {
                listener.listener.d(new n(0, "No ad request"));
                return;
            }
            adListener.listener.a(new j("Sponsored"));
            listener.listener.g();
        });
    }
}
