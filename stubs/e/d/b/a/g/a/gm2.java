package e.d.b.a.g.a;

import android.os.RemoteException;

import e.d.b.a.e.b_2;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): the settings service; initialising it completes on the main looper. */
public final class gm2 {
    private qn2.a initCallback;
    public f_2 configuration;

    public void Z3(qn2.a callback) throws RemoteException {
        initCallback = callback;
    }

    public void c1(fb adapterCreator) throws RemoteException {
    }

    public void T() throws RemoteException {
        pn.b.post(initCallback::onInitialized);
    }

    /** Hands the service an object to run against this app; there is nothing to run here. */
    public void V7(String name, b_2<?> wrapper) throws RemoteException {
    }

    public void F1(f_2 configuration) throws RemoteException {
        this.configuration = configuration;
    }
}
