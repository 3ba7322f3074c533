/*
 * Packages one call to TsmService with its parameters and callbacks, then runs it in execute.
 * Before dispatching, execute always performs a fixed exchange with the service: it queries a
 * value, transforms it with IUPJniInterface, queries again with the result, derives a key from
 * that answer and the service's key material, and passes the key to IUPJniInterface. Only then
 * does requestType pick the service method, with params cast to that method's parameter type. A
 * nonzero status from either query, or the dispatched method's status, becomes execute's return
 * value.
 */
package tsm.ipc;

import android.content.Context;
import android.os.RemoteException;

import com.unionpay.tsmservice.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.request.ActivateVendorPayRequestParams;
import com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.request.AppDataUpdateRequestParams;
import com.unionpay.tsmservice.request.AppDeleteRequestParams;
import com.unionpay.tsmservice.request.AppDownloadApplyRequestParams;
import com.unionpay.tsmservice.request.AppDownloadRequestParams;
import com.unionpay.tsmservice.request.AppLockRequestParams;
import com.unionpay.tsmservice.request.AppUnlockRequestParams;
import com.unionpay.tsmservice.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams;
import com.unionpay.tsmservice.request.CloseChannelRequestParams;
import com.unionpay.tsmservice.request.ECashTopUpRequestParams;
import com.unionpay.tsmservice.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.request.ExecuteCmdRequestParams;
import com.unionpay.tsmservice.request.GetAccountBalanceRequestParams;
import com.unionpay.tsmservice.request.GetAccountInfoRequestParams;
import com.unionpay.tsmservice.request.GetAppDetailRequestParams;
import com.unionpay.tsmservice.request.GetAppListRequestParams;
import com.unionpay.tsmservice.request.GetAppStatusRequestParams;
import com.unionpay.tsmservice.request.GetAssociatedAppRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.request.GetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams;
import com.unionpay.tsmservice.request.GetSeAppListRequestParams;
import com.unionpay.tsmservice.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.request.GetTransElementsRequestParams;
import com.unionpay.tsmservice.request.GetTransRecordRequestParams;
import com.unionpay.tsmservice.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.HideAppApplyRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.PreDownloadRequestParams;
import com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.RequestParams;
import com.unionpay.tsmservice.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SendCustomDataRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.request.UniteRequestParams;
import com.unionpay.tsmservice.utils.IUPJniInterface;

public class TsmRequest
{
    /**
     * Integer passed through for request types 33 and 1000; only the keyboard constructor sets it,
     * so other requests leave it 0.
     */
    public int argument;
    /**
     * Context handed to showSafetyKeyboard for type 1000 and set only by the keyboard constructor;
     * the package name used during the key exchange comes from service.getContext() instead.
     */
    public Context context;
    /**
     * Selects the service method in execute: 0 to 46 and 1000 are handled, and any other value
     * makes execute return 0 after the key exchange without calling a request method.
     */
    public int requestType;
    public TsmService service;
    /**
     * Set only by the keyboard constructor and forwarded only for type 1000.
     */
    public SafetyKeyboardCallback keyboardCallback;
    /**
     * Result callback for most request types; the keyboard constructor leaves it null.
     */
    public TsmCallback callback;
    /**
     * Forwarded only for types 16, 17, 18, 25, 38 and 40, and null unless the five- or
     * six-argument constructor supplied one.
     */
    public TsmProgressCallback progressCallback;
    /**
     * Must be an instance of the class that requestType's case casts to, or execute throws
     * ClassCastException; a null value passes the cast and reaches the service as null.
     */
    public RequestParams params;
    /**
     * Set to 1000 by every constructor except the six-argument one, which takes it explicitly;
     * execute does not read it.
     */
    public int sdkVersion;

    /**
     * No progress callback; through the constructor chain sdkVersion ends up 1000.
     */
    public TsmRequest(TsmService service, int requestType, RequestParams params, TsmCallback callback)
    {
        this(service, requestType, params, callback, null);
    }

    public TsmRequest(TsmService service, int requestType, RequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
    {
        this(service, requestType, params, callback, progressCallback, 1000);
    }

    /**
     * Every constructor except the keyboard one ends here, so argument, context and
     * keyboardCallback keep their defaults of 0 and null.
     */
    public TsmRequest(TsmService service, int requestType, RequestParams params, TsmCallback callback, TsmProgressCallback progressCallback, int sdkVersion)
    {
        this.service = service;
        this.requestType = requestType;
        this.params = params;
        this.callback = callback;
        this.progressCallback = progressCallback;
        this.sdkVersion = sdkVersion;
    }

    /**
     * For types that need no parameters object; params stays null, and so does progressCallback.
     */
    public TsmRequest(TsmService service, int requestType, TsmCallback callback)
    {
        this(service, requestType, null, callback);
    }

    /**
     * Builds a keyboard request. It does not chain to the other constructors, so callback and
     * progressCallback stay null and sdkVersion is set to 1000 directly. Pair it with requestType
     * 1000 for showSafetyKeyboard; type 32 casts the same params class.
     */
    public TsmRequest(TsmService service, int requestType, SafetyKeyboardRequestParams keyboardParams, int argument, SafetyKeyboardCallback keyboardCallback, Context context)
    {
        sdkVersion = 1000;

        this.service = service;
        this.requestType = requestType;
        this.argument = argument;
        this.params = keyboardParams;
        this.keyboardCallback = keyboardCallback;
        this.context = context;
    }

    /**
     * Returns the first nonzero status of the two queries, otherwise the status of the dispatched
     * service method, or 0 for an unhandled requestType. Each call repeats the whole exchange, so
     * the key is set again before every request.
     */
    public int execute()
            throws RemoteException
    {
        // One-element out array used by both queries; each query fills slot 0 and the next step
        // reads it at once, so the second answer overwrites the first.
        String[] argsOut = new String[1];
        int ret = 0;

        // A nonzero status stops execute here, before any key is derived or set and before any
        // request method runs.
        ret = service.queryInfo(1000, argsOut);
        if (ret != 0)
        {
            return ret;
        }

        // Combines the first answer with the value from mSK; the result is the query string sent
        // next.
        String key = IUPJniInterface.rER(argsOut[0], IUPJniInterface.mSK());

        // The status of this second query is returned unchanged when nonzero, and the request is
        // again not dispatched.
        ret = service.queryString(key, argsOut);
        if (ret != 0)
        {
            return ret;
        }

        // The second answer and service.getKeyMaterial() yield the key that sSK and, when a
        // context exists, uSKT receive.
        key = IUPJniInterface.dMG(argsOut[0], service.getKeyMaterial());

        IUPJniInterface.sSK(key);

        Context context = service.getContext();
        // Without a service context only sSK receives the key; uSKT also needs the package name.
        if (context != null)
        {
            IUPJniInterface.uSKT(context.getPackageName(), key);
        }
        // Each case casts params to its own class, so this switch fixes which params class belongs
        // to each requestType.
        switch (requestType) {
            case 0:
                InitRequestParams initParams = (InitRequestParams) this.params;
                return service.init(initParams, callback);
            case 1:
                GetAssociatedAppRequestParams getAssociatedAppRequestParams = (GetAssociatedAppRequestParams) this.params;

                return service.getAssociatedApp(getAssociatedAppRequestParams, callback);
            case 2:
                GetAppListRequestParams getAppListRequestParams = (GetAppListRequestParams) this.params;

                return service.getAppList(getAppListRequestParams, callback);
            case 3:
                GetSeAppListRequestParams getSeAppListRequestParams = (GetSeAppListRequestParams) this.params;

                return service.getSeAppList(getSeAppListRequestParams, callback);
            case 4:
                GetAppDetailRequestParams getAppDetailRequestParams = (GetAppDetailRequestParams) this.params;
                return service.getAppDetail(getAppDetailRequestParams, callback);
            case 5:
                GetAppStatusRequestParams getAppStatusRequestParams = (GetAppStatusRequestParams) this.params;
                return service.getAppStatus(getAppStatusRequestParams, callback);
            case 6:
                GetCardInfoRequestParams getCardInfoRequestParams = (GetCardInfoRequestParams) this.params;
                return service.getCardInfo(getCardInfoRequestParams, callback);
            case 7:
                GetAccountInfoRequestParams getAccountInfoRequestParams = (GetAccountInfoRequestParams) this.params;
                return service.getAccountInfo(getAccountInfoRequestParams, callback);
            case 8:
                GetAccountBalanceRequestParams getAccountBalanceRequestParams = (GetAccountBalanceRequestParams) this.params;
                return service.getAccountBalance(getAccountBalanceRequestParams, callback);
            case 9:
                GetTransElementsRequestParams getTransElementsRequestParams = (GetTransElementsRequestParams) this.params;
                return service.getTransElements(getTransElementsRequestParams, callback);
            case 10:
                GetTransRecordRequestParams getTransRecordRequestParams = (GetTransRecordRequestParams) this.params;
                return service.getTransRecord(getTransRecordRequestParams, callback);
            case 11:
                GetSMSAuthCodeRequestParams gSMSAuthCodeRequestParams = (GetSMSAuthCodeRequestParams) this.params;
                return service.getSmsAuthCode(gSMSAuthCodeRequestParams, callback);
            case 12:
                GetSeIdRequestParams getSeIdRequestParams = (GetSeIdRequestParams) this.params;
                return service.getSeId(getSeIdRequestParams, callback);
            case 13:
                GetDefaultCardRequestParams getDefaultCardRequestParams = (GetDefaultCardRequestParams) this.params;
                return service.getDefaultCard(getDefaultCardRequestParams, callback);
            case 14:
                SetDefaultCardRequestParams setDefaultCardRequestParams = (SetDefaultCardRequestParams) this.params;
                return service.setDefaultCard(setDefaultCardRequestParams, callback);
            case 15:
                AppDownloadApplyRequestParams appDownloadApplyRequestParams = (AppDownloadApplyRequestParams) this.params;
                return service.applyAppDownload(appDownloadApplyRequestParams, callback);
            case 16:
                AppDownloadRequestParams appDownloadRequestParams = (AppDownloadRequestParams) this.params;
                // The progress callback is forwarded next to the result callback here and in cases
                // 17, 18, 25, 38 and 40.
                return service.downloadApp(appDownloadRequestParams, callback, progressCallback);
            case 17:
                AppDeleteRequestParams appDeleteRequestParams = (AppDeleteRequestParams) this.params;
                return service.deleteApp(appDeleteRequestParams, callback, progressCallback);
            case 18:
                AppDataUpdateRequestParams appDataUpdateRequestParams = (AppDataUpdateRequestParams) this.params;

                return service.updateAppData(appDataUpdateRequestParams, callback, progressCallback);
            case 19:
                ECashTopUpRequestParams eCashTopUpRequestParams = (ECashTopUpRequestParams) this.params;

                return service.eCashTopUp(eCashTopUpRequestParams, callback);
            case 20:
                OpenChannelRequestParams openChannelRequestParams = (OpenChannelRequestParams) this.params;

                return service.openChannel(openChannelRequestParams, callback);
            case 21:
                CloseChannelRequestParams closeChannelRequestParams = (CloseChannelRequestParams) this.params;

                return service.closeChannel(closeChannelRequestParams, callback);
            case 22:
                SendApduRequestParams sendApduRequestParams = (SendApduRequestParams) this.params;

                return service.sendApdu(sendApduRequestParams, callback);
            case 23:
                EncryptDataRequestParams encryptDataRequestParams = (EncryptDataRequestParams) this.params;

                return service.encryptData(encryptDataRequestParams, callback);
            case 24:
                HideAppApplyRequestParams hideAppApplyRequestParams = (HideAppApplyRequestParams) this.params;

                return service.hideAppApply(hideAppApplyRequestParams, callback);
            case 25:
                ExecuteCmdRequestParams executeCmdRequestParams = (ExecuteCmdRequestParams) this.params;

                return service.executeCmd(executeCmdRequestParams, callback, progressCallback);
            case 26:
                AppLockRequestParams appLockRequestParams = (AppLockRequestParams) this.params;

                return service.lockApp(appLockRequestParams, callback);
            case 27:
                AppUnlockRequestParams appUnlockRequestParams = (AppUnlockRequestParams) this.params;

                return service.unlockApp(appUnlockRequestParams, callback);
            case 28:
                GetCardInfoBySpayRequestParams getCardInfoBySpayRequestParams = (GetCardInfoBySpayRequestParams) this.params;

                return service.getCardInfoBySpay(getCardInfoBySpayRequestParams, callback);
            case 29:
                CheckSSamsungPayRequestParams checkSSamsungPayRequestParams = (CheckSSamsungPayRequestParams) this.params;

                return service.checkSamsungPay(checkSSamsungPayRequestParams, callback);
            case 30:
                SetSamsungDefWalletRequestParams setSamsungDefWalletRequestParams = (SetSamsungDefWalletRequestParams) this.params;

                return service.setSamsungDefWallet(setSamsungDefWalletRequestParams, callback);
            case 31:
                GetEncryptDataRequestParams getEncryptDataRequestParams = (GetEncryptDataRequestParams) this.params;
                return service.getEncryptData(getEncryptDataRequestParams, callback);
            case 32:
                SafetyKeyboardRequestParams safetyKeyboardRequestParams = (SafetyKeyboardRequestParams) this.params;

                // Only the keyboard params are passed; no callback is forwarded, so the returned
                // status is the whole result.
                return service.closeSafetyKeyboard(safetyKeyboardRequestParams);
            case 33:
                // Uses the argument field instead of params; a request built by a non-keyboard
                // constructor passes 0.
                return service.checkSupportFeature(argument);
            case 34:
                // Uses neither params nor any callback, yet still runs after the full key exchange
                // above.
                return service.getServiceVersion();
            case 35:
                CardListStatusChangedRequestParams cardListStatusChangedRequestParams = (CardListStatusChangedRequestParams) this.params;

                return service.cardListStatusChanged(cardListStatusChangedRequestParams, callback);
            case 36:
                GetVendorPayStatusRequestParams getVendorPayStatusRequestParams = (GetVendorPayStatusRequestParams) this.params;

                return service.getVendorPayStatus(getVendorPayStatusRequestParams, callback);
            case 37:
                ActivateVendorPayRequestParams activateVendorPayRequestParams = (ActivateVendorPayRequestParams) this.params;

                return service.activateVendorPay(activateVendorPayRequestParams, callback);
            case 38:
                AddCardToVendorPayRequestParams addCardToVendorPayRequestParams = (AddCardToVendorPayRequestParams) this.params;
                return service.addCardToVendorPay(addCardToVendorPayRequestParams, callback, progressCallback);
            case 39:
                OnlinePaymentVerifyRequestParams onlinePaymentVerifyRequestParams = (OnlinePaymentVerifyRequestParams) this.params;
                return service.verifyOnlinePayment(onlinePaymentVerifyRequestParams, callback);
            case 40:
                PreDownloadRequestParams preDownloadRequestParams = (PreDownloadRequestParams) this.params;
                return service.preDownload(preDownloadRequestParams, callback, progressCallback);
            case 41:
                QueryVendorPayStatusRequestParams queryVendorPayStatusRequestParams = (QueryVendorPayStatusRequestParams) this.params;
                return service.queryVendorPayStatus(queryVendorPayStatusRequestParams, callback);
            case 42:
                AcquireSEAppListRequestParams acquireSEAppListRequestParams = (AcquireSEAppListRequestParams) this.params;
                return service.acquireSeAppList(acquireSEAppListRequestParams, callback);
            case 43:
                GetTransactionDetailsRequestParams getTransactionDetailsRequestParams = (GetTransactionDetailsRequestParams) this.params;
                return service.getTransactionDetails(getTransactionDetailsRequestParams, callback);
            case 44:
                GetMessageDetailsRequestParams getMessageDetailsRequestParams = (GetMessageDetailsRequestParams) this.params;
                return service.getMessageDetails(getMessageDetailsRequestParams, callback);
            case 45:
                SendCustomDataRequestParams sendCustomData = (SendCustomDataRequestParams) this.params;
                return service.sendCustomData(sendCustomData, callback);
            case 46:
                UniteRequestParams uniteRequestParams = (UniteRequestParams) this.params;
                return service.unite(uniteRequestParams, callback);
            case 1000:
                // Safety keyboard request built by the keyboard constructor
                SafetyKeyboardRequestParams keyboardParams = (SafetyKeyboardRequestParams) this.params;
                // Needs a request built by the keyboard constructor, the only one that sets
                // argument, keyboardCallback and context.
                return service.showSafetyKeyboard(keyboardParams, argument, keyboardCallback, this.context);
        }
        // Reached only for an unhandled requestType; 0 is returned even though no request method
        // ran.
        return 0;
    }
}
