/*
 * Stand-in for the UnionPay TSM service's KeyboardCallback binder callback type (tsm.ipc.KeyboardCallback), which the in-tree
 * TSM request code only passes along.
 */
package tsm.ipc;

import android.os.IInterface;

public interface KeyboardCallback extends IInterface {
}
