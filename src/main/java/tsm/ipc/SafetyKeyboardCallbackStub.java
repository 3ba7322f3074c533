/*
 * Receives the three keyboard callback events over Binder. The constructor registers this object
 * under the descriptor, and asInterface gives callers either that local object or a proxy around a
 * remote binder. onTransact turns each incoming transaction code into onComplete, onCancel or
 * onError, which a subclass implements.
 */
package tsm.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SafetyKeyboardCallbackStub extends Binder
        implements SafetyKeyboardCallback
{
    /**
     * Interface token that callers write first in each transaction; enforceInterface rejects any
     * call whose token differs.
     */
    private static final String kDESCRIPTOR = "com.unionpay.tsmservice.OnSafetyKeyboardCallback";

    public SafetyKeyboardCallbackStub()
    {
        // Without this registration, queryLocalInterface would not find this object, and
        // same-process callers would get a proxy instead.
        attachInterface(this, kDESCRIPTOR);
    }

    public static SafetyKeyboardCallback asInterface(IBinder binder)
    {
        SafetyKeyboardCallback result;
        if (binder == null) {
            result = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(kDESCRIPTOR);
            // A local object is used directly, so same-process calls skip parceling; any other
            // binder is wrapped in a proxy.
            if ((localInterface != null) && (localInterface instanceof SafetyKeyboardCallback)) {
                result = (SafetyKeyboardCallback) localInterface;
            } else {
                result = new SafetyKeyboardCallbackProxy(binder);
            }
        }
        return result;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        switch (code)
        {
            case 3:
                data.enforceInterface(kDESCRIPTOR);
                onError(data.readInt());
                break;
            case 2:
                data.enforceInterface(kDESCRIPTOR);
                onCancel();
                break;
            case 1:
                data.enforceInterface(kDESCRIPTOR);
                onComplete();
                break;
            // The reply carries only the descriptor and no exception header.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(kDESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        // Written after each handled event so the caller can read a normal status from the reply.
        reply.writeNoException();
        return true;
    }
}
