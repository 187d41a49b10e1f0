/*
 * Checks two helpers: the pool from FactoryPools.a, fed by a factory that records each object it
 * makes, and the NotificationSideChannel binder stub, through a local binder and a remote one that
 * records what it receives.
 */
package com.dev.dedete.girlsskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import androidx.core.util.Pools;

import app.notification.sidechannel.NotificationSideChannel;
import app.pool.factory.FactoryPools;

import e.b.a.s.k.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PoolsAndSideChannelTest extends AppTest {
    /**
     * The interface token the proxy writes first and enforceInterface checks on the receiving
     * side.
     */
    private static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    private static final class Pooled implements FactoryPools.d_2 {
        final d_2.b_2 verifier = new d_2.b_2();

        @Override
        public d_2 g() {
            return verifier;
        }
    }

    /** A binder that reads back each call in the order the proxy writes it. */
    private static final class RecordingBinder extends Binder {
        /**
         * Reads the parcel in the proxy's write order: package, id, tag, then a presence int that
         * is 1 before a parcelled Notification, then the count of bytes left, which must be 0.
         */
        final List<Object> received = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            received.add(code);
            received.add(flags);
            received.add(data.readString());
            received.add(data.readInt());
            received.add(data.readString());
            int present = data.readInt();
            received.add(present == 1 ? Notification.CREATOR.createFromParcel(data).getChannelId() : present);
            received.add(data.dataAvail());
            return true;
        }
    }

    @Test
    public void poolMakesObjectsOnlyWhenEmptyAndKeepsTheirReleasedFlag() {
        List<Pooled> made = new ArrayList<>();
        Pools.Pool<Pooled> pool = FactoryPools.a(1, () -> {
            Pooled pooled = new Pooled();
            made.add(pooled);
            return pooled;
        });
        // The test expects the first acquire from the empty pool to call the factory, release to
        // set the verifier's a and acquire to clear it, and the released object to come back
        // without a new one being made.
        Pooled first = pool.acquire();
        assertEquals(1, made.size());
        assertFalse(first.verifier.a);
        assertTrue(pool.release(first));
        assertTrue(first.verifier.a);
        assertSame(first, pool.acquire());
        assertFalse(first.verifier.a);
        assertEquals(1, made.size());
        // The pool is empty again, so second is new; the test expects room for one, so after first
        // goes back, releasing second returns false while its flag is still set.
        Pooled second = pool.acquire();
        assertTrue(pool.release(first));
        assertFalse(pool.release(second));
        assertTrue(second.verifier.a);
    }

    @Test
    public void sideChannelProxySendsTheNotificationOneWayAndLocalBindersStayLocal() throws Exception {
        // asInterface gives null for a null binder, and the object itself when a local interface
        // is attached under the same descriptor.
        assertNull(NotificationSideChannel.Stub.asInterface(null));
        NotificationSideChannel local = new NotificationSideChannel.Stub() {
            @Override
            public void notify(String packageName, int id, String tag, Notification notification) {
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        ((Binder) local).attachInterface(local, DESCRIPTOR);
        assertSame(local, NotificationSideChannel.Stub.asInterface((Binder) local));

        RecordingBinder remote = new RecordingBinder();
        NotificationSideChannel proxy = NotificationSideChannel.Stub.asInterface(remote);
        proxy.notify("com.example", 7, "tag", new Notification.Builder(app(), "skins").build());
        proxy.notify("com.example", 8, null, null);
        // Code 1 is IBinder.FIRST_CALL_TRANSACTION and each call is one-way; the second call
        // writes null for the tag and 0 for the absent notification.
        assertEquals(Arrays.asList(1, IBinder.FLAG_ONEWAY, "com.example", 7, "tag", "skins", 0,
                1, IBinder.FLAG_ONEWAY, "com.example", 8, null, 0, 0), remote.received);
    }
}
