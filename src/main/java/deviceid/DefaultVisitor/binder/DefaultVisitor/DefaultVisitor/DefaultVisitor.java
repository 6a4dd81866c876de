package deviceid.DefaultVisitor.binder.DefaultVisitor.DefaultVisitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DefaultVisitor extends IInterface {
    String getDeviceId(String packageName) throws RemoteException;

    //内部类，用于存根
    abstract class Stub extends Binder implements DefaultVisitor {
        public static final int NO_TRANSACTION = 0;

        // Client-side proxy that forwards calls to the remote binder
        public static class Proxy implements DefaultVisitor {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }


            @Override
            public String getDeviceId(String packageName) throws RemoteException {
                // obtain carries the request and obtain2 the reply; both come from the Parcel
                // pool.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                String result;

                try {
                    // The token must match the descriptor the remote side checks, or the call is
                    // refused there.
                    obtain.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    obtain.writeString(packageName);
                    // Code 2 picks the remote method, which reads the token, then packageName, in
                    // this order.
                    if (!this.mRemote.transact(2, obtain, obtain2, 0)) {
                        int transactionCode = Stub.NO_TRANSACTION;
                    }

                    // Must precede readString, since any remote exception is written ahead of the
                    // reply value.
                    obtain2.readException();
                    result = obtain2.readString();
                } finally {

                    // Recycled even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();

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
