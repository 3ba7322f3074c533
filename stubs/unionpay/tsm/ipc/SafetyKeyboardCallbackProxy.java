/*
 * Stand-in for the UnionPay TSM service's safety-keyboard callback proxy (tsm.ipc.SafetyKeyboardCallbackProxy):
 * forwards each callback over the remote binder with the transaction codes SafetyKeyboardCallbackStub reads
 * (1 complete, 2 cancel, 3 error).
 */
package tsm.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SafetyKeyboardCallbackProxy implements SafetyKeyboardCallback {

    private static final String DESCRIPTOR = "com.unionpay.tsmservice.OnSafetyKeyboardCallback";

    private final IBinder remote;

    public SafetyKeyboardCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private void call(int code, Integer arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (arg != null) {
                data.writeInt(arg);
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onComplete() throws RemoteException {
        call(1, null);
    }

    @Override
    public void onCancel() throws RemoteException {
        call(2, null);
    }

    @Override
    public void onError(int errorCode) throws RemoteException {
        call(3, errorCode);
    }
}
