package androidx.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with two calls to a remote service, identified by the descriptor string the
 * proxy writes.
 */
public interface mo0 extends IInterface {

    public static abstract class a extends Binder implements mo0 {

        /**
         * Client-side proxy that sends each call as a Binder transaction to the remote object.
         */
        public static class a_2 implements mo0 {
            public IBinder b;

            public a_2(IBinder binder) {
                this.b = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.b;
            }

            @Override // androidx.core.mo0
            public String a() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token must match the descriptor the service checks, or the
                    // service rejects the call.
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 selects a(); a flags value of 0 makes the call
                    // synchronous, so reply is filled when transact returns.
                    this.b.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote before reading the result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when the call throws, so pooled parcels are
                    // never leaked.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // androidx.core.mo0
            public boolean c() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 3 selects c(); the service replies with an int, and any
                    // nonzero value counts as true.
                    this.b.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, the in-process object when one is registered under the
         * descriptor, and otherwise a new proxy.
         */
        public static mo0 c(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            return (localInterface == null || !(localInterface instanceof mo0)) ? new a_2(binder) : (mo0) localInterface;
        }
    }

    String a() throws RemoteException;

    boolean c() throws RemoteException;
}
