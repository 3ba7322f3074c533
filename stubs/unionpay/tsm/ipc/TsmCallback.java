/*
 * Stand-in for the UnionPay TSM service's TsmCallback binder callback type (tsm.ipc.TsmCallback), which the in-tree
 * TSM request code only passes along.
 */
package tsm.ipc;

import android.os.IInterface;

public interface TsmCallback extends IInterface {
}
