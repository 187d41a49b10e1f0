package e.d.b.a.g.a;

import e.d.b.a.a.z.c_2;

/** Stand-in for the Google Mobile Ads SDK (shrunk names): tells one listener the manager's status. */
public final class sn2 implements Runnable {
    public final qn2 manager;
    public final c_2 listener;

    public sn2(qn2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
