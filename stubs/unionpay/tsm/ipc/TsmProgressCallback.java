/*
 * Stand-in for the UnionPay TSM service's TsmProgressCallback binder callback type (tsm.ipc.TsmProgressCallback), which the in-tree
 * TSM request code only passes along.
 */
package tsm.ipc;

import android.os.IInterface;

public interface TsmProgressCallback extends IInterface {
}
