package e.d.b.a.g.a;

import android.os.RemoteException;

import e.d.b.a.e.b_2;

/**
 * Stand-in for the Google Mobile Ads SDK (shrunk names): the app-open ad manager. A load succeeds on the main looper with a
 * blank ad; showing it reports shown, then dismissed.
 */
public final class sl2 {
    private gg2 callback;

    public void O7(nk2 orientation) throws RemoteException {
    }

    public void E1(gg2 callback) throws RemoteException {
        this.callback = callback;
    }

    public void x4(gk2 request) throws RemoteException {
        pn.b.post(() -> callback.callback.b(new qg2(this)));
    }

    public void s6(b_2<?> activity, ig2 contentCallback) throws RemoteException {
        contentCallback.callback.onAdShowedFullScreenContent();
        pn.b.post(contentCallback.callback::onAdDismissedFullScreenContent);
    }
}
