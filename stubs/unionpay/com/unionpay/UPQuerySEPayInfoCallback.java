/*
 * Stand-in for the UnionPay payment plugin's secure-element query callback (com.unionpay.UPQuerySEPayInfoCallback).
 */
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {

    void onResult(String seName, String seType, int cardNumbers, Bundle reserved);

    void onError(String seName, String seType, String errorCode, String errorDesc);
}
