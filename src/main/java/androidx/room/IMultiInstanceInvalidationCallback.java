/*
 * Binder interface for a callback that receives an array of names. Stub.asInterface hands back the
 * local object when the binder lives in this process; otherwise it wraps the binder in a Proxy.
 * The Proxy writes the interface token and the array and sends them as a one-way transaction. On
 * the receiving side, Stub.onTransact checks the token, reads the array in the same order and
 * calls onInvalidation. The sender does not wait for it to run.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that receives table invalidation events.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {

    void onInvalidation(String[] names) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on a binder in
            // the same process finds it and asInterface skips the proxy.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Casts a binder into this interface, wrapping remote binders in a proxy.
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A match means the call stays in this process as a direct method call with no parcel.
            if (iin != null && iin instanceof IMultiInstanceInvalidationCallback) {
                return (IMultiInstanceInvalidationCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                    return true;
                }
                // Nothing is written to the reply because the proxy sends this code one-way and
                // passes no reply parcel.
                case IBinder.FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    String[] names = data.createStringArray();
                    this.onInvalidation(names);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMultiInstanceInvalidationCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInvalidation(String[] names) throws RemoteException {
                final Parcel data = Parcel.obtain();
                // No reply parcel is used. With FLAG_ONEWAY, transact returns without waiting, so
                // nothing comes back, exceptions from the receiver included.
                final Parcel reply = null;

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(names);
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION,
                            data, reply, IBinder.FLAG_ONEWAY);
                } finally {
                    // Only data was obtained, so only data is returned to the parcel pool, even
                    // when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
