/*
 * Asks a remote Binder service for the device id that belongs to a package name. The Proxy writes
 * the request into a pooled parcel and sends it through the held IBinder, then reads back either
 * the id string or a rethrown remote exception.
 */
package deviceid.DefaultVisitor.binder.DefaultVisitor.DefaultVisitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface {
    String getDeviceId(String packageName) throws RemoteException;

    //内部类，用于存根
    abstract class Stub extends Binder implements IDeviceIdManager {
        /**
         * The shown transact call does not use this constant; it passes code 2.
         */
        public static final int NO_TRANSACTION = 0;

        // Client-side proxy that forwards calls to the remote binder
        public static class Proxy implements IDeviceIdManager {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }


            @Override
            public String getDeviceId(String packageName) throws RemoteException {
                // Both parcels come from the Parcel pool.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;

                try {
                    // The receiving side checks this token to identify the interface.
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    data.writeString(packageName);
                    // Flag 0 makes the call synchronous, so reply is filled when transact returns.
                    this.mRemote.transact(2, data, reply, 0);

                    // This must come before readString, because it consumes the exception header
                    // and throws if the remote call failed.
                    reply.readException();
                    result = reply.readString();
                } finally {

                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();

                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
