/*
 * Binder callback interface through which the safety keyboard reports cancellation, an integer
 * error code, or completion.
 */
package tsm.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface SafetyKeyboardCallback extends IInterface
{
    void onCancel()
            throws RemoteException;

    void onError(int errorCode)
            throws RemoteException;

    void onComplete()
            throws RemoteException;
}
