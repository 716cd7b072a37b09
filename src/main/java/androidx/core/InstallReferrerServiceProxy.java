/*
 * Client-side Binder proxy for the install referrer service interface. obtainParcelWithToken
 * starts a request parcel stamped with the interface descriptor. The caller writes its arguments
 * into that parcel, and transactAndReadException sends it as transaction code 1, rethrows any
 * exception reported by the remote side, and returns the reply.
 */
package androidx.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerServiceProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final Parcel transactAndReadException(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The request parcel is recycled in every case, so callers must not touch it after this
        // call.
        try {
            this.remote.transact(1, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // The reply is recycled here only when a RuntimeException escapes; on success the
            // caller owns the returned parcel and must recycle it.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }
}
