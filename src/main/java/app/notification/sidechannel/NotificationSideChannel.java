/*
 * Sends a notification to another process over Binder as a single one-way call. Stub.asInterface
 * turns an IBinder into a NotificationSideChannel: it returns the local object when the binder
 * lives in this process under the matching descriptor, and wraps the binder in a Proxy otherwise.
 * Proxy.notify flattens its arguments into a Parcel and fires one transaction without waiting for
 * a reply.
 */
package app.notification.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements NotificationSideChannel {
        /**
         * Attempts to cast to NotificationSideChannel from a binder object.
         * If the binder does not implement the interface, returns a proxy.
         */
        public static NotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            // The instanceof test also rejects a local interface that is registered under this
            // descriptor but has another type, so that binder gets a Proxy too.
            if (iInterface != null && iInterface instanceof NotificationSideChannel) {
                return (NotificationSideChannel) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements NotificationSideChannel {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // Fields go in a fixed order that the reading side must match: token, package
                    // name, id, tag, a 1 or 0 presence flag, and then the notification only when
                    // the flag is 1.
                    data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply Parcel means the call returns without waiting
                    // and no result comes back.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
