/*
 * Binder interface for a service with three calls: registerCallback, unregisterCallback and
 * broadcastInvalidation. Callers in other processes go through Proxy, which writes the interface
 * token and the arguments into a Parcel and sends them under a fixed transaction code.
 * Stub.onTransact on the service side reads them back in the same order and calls the matching
 * abstract method. registerCallback returns an int that the caller later passes as the id to the
 * other two calls. Both register and unregister block for a reply. broadcastInvalidation is
 * one-way, and callbacks cross the process boundary as binders.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the service that shares table invalidations between instances.
 */
public interface IMultiInstanceInvalidationService extends IInterface {

    int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;

    void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id) throws RemoteException;

    void broadcastInvalidation(int id, String[] names) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationService {

        public Stub() {
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        /**
         * Casts a binder into this interface, wrapping remote binders in a proxy.
         */
        public static IMultiInstanceInvalidationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A hit means the service object is in this process, so calls go straight to it
            // without parceling.
            IInterface iin = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            if (iin != null && iin instanceof IMultiInstanceInvalidationService) {
                return (IMultiInstanceInvalidationService) iin;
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
            // The codes must match the proxy below: FIRST_CALL_TRANSACTION is registerCallback,
            // +1 is unregisterCallback and +2 is broadcastInvalidation. Renumbering breaks peers
            // built against the old order. Read order must equal write order.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    // The callback arrives as a binder. asInterface turns a remote one into a
                    // callback Proxy, and a null binder into a null callback.
                    IMultiInstanceInvalidationCallback callback =
                            IMultiInstanceInvalidationCallback.Stub.asInterface(
                                    data.readStrongBinder()
                            );
                    String name;
                    name = data.readString();
                    int result = this.registerCallback(callback, name);
                    // The no-exception header must come before the result, because the proxy's
                    // readException reads the header first and only then calls readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION + 1: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    IMultiInstanceInvalidationCallback callback =
                            IMultiInstanceInvalidationCallback.Stub.asInterface(
                                    data.readStrongBinder()
                            );
                    int id;
                    // The id is read after the binder because the proxy writes it after the
                    // binder.
                    id = data.readInt();
                    this.unregisterCallback(callback, id);
                    reply.writeNoException();
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION + 2: {
                    data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    int id;
                    // The id is read before the names, matching the order in which the proxy
                    // writes them.
                    id = data.readInt();
                    String[] names;
                    names = data.createStringArray();
                    this.broadcastInvalidation(id, names);
                    // No writeNoException, since broadcastInvalidation arrives one-way and the reply
                    // is not read.
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMultiInstanceInvalidationService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int registerCallback(IMultiInstanceInvalidationCallback callback, String name)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                int result;

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null callback.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(name);
                    // Flags 0 make this a blocking call that waits until the service has written
                    // the reply.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION,
                            data, reply, 0);
                    // Throws if the reply carries an exception header instead of the no-exception
                    // marker. Otherwise the int result follows.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Both parcels are recycled, in the finally block, whether the call succeeds
                    // or throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(id);
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1,
                            data, reply, 0);
                    // Checks the reply only for an exception, since unregisterCallback returns
                    // nothing.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void broadcastInvalidation(int id, String[] names)
                    throws RemoteException {
                final Parcel data = Parcel.obtain();
                // No reply parcel with FLAG_ONEWAY, so broadcastInvalidation returns at once and
                // service-side failures stay on the service side.
                final Parcel reply = null;

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(id);
                    // The names follow the id, in the same order the stub reads them.
                    data.writeStringArray(names);
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2,
                            data, reply, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
