/*
 * Declares a two-method binder interface that returns an identifier string and reports whether the
 * service supports it, with a Stub and Proxy in the usual AIDL layout. A caller passes the IBinder
 * of a bound service to Stub.asInterface. That returns the in-process object when the binder has
 * one, or else a Proxy that turns each call into a Parcel transaction. Both proxy methods write
 * the same interface token first, so the receiving side can check the descriptor.
 */
package androidx.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceidInterface extends IInterface {

    public static abstract class Stub extends Binder implements IDeviceidInterface {

        public static class Proxy implements IDeviceidInterface {
            /**
             * Binder of the service; every transaction this proxy makes goes through it.
             */
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // androidx.core.IDeviceidInterface
            public String getOAID() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 selects getOAID(); a flags value of 0 makes the call
                    // synchronous, so reply is filled when transact returns.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows, in this process, any exception the service wrote into the reply,
                    // before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // androidx.core.IDeviceidInterface
            public boolean isSupport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 3 selects isSupport(); the service replies with an int, and any
                    // nonzero value counts as true.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IDeviceidInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            // A null local interface, or one of another type, falls back to a Proxy that sends
            // every call through transact.
            return (localInterface == null || !(localInterface instanceof IDeviceidInterface)) ? new Proxy(binder) : (IDeviceidInterface) localInterface;
        }
    }

    String getOAID() throws RemoteException;

    boolean isSupport() throws RemoteException;
}
