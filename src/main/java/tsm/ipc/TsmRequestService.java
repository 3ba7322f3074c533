/*
 * Declares the request operations a TSM service binder exposes. Most take a request-specific
 * parameters object and a TsmCallback and return an int status. Several also take a
 * TsmProgressCallback, a few take plain ints or no callback, and queryInfo and queryString report
 * through a one-element String array. Every method may throw RemoteException because an
 * implementation can live in another process; as an IInterface, an implementation must also supply
 * asBinder. TsmRequest makes calls with the same names on TsmService and returns their status to
 * its caller.
 */
package tsm.ipc;

import android.os.IInterface;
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
import com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams;
import com.unionpay.tsmservice.request.ClearEncryptDataRequestParams;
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
import com.unionpay.tsmservice.request.GetCurrentWalletClientRequestParams;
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
import com.unionpay.tsmservice.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.InitRequestParams;
import com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.request.OpenChannelRequestParams;
import com.unionpay.tsmservice.request.PreDownloadRequestParams;
import com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.request.SendApduRequestParams;
import com.unionpay.tsmservice.request.SendCustomDataRequestParams;
import com.unionpay.tsmservice.request.SetDefaultCardRequestParams;
import com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams;
import com.unionpay.tsmservice.request.StartCardApplyRequestParams;
import com.unionpay.tsmservice.request.UniteRequestParams;

public interface TsmRequestService extends IInterface
{
    int acquireSeAppList(AcquireSEAppListRequestParams params, TsmCallback callback)
            throws RemoteException;

    int activateVendorPay(ActivateVendorPayRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * One of six methods that take a TsmProgressCallback in addition to the result callback; the
     * others are deleteApp, downloadApp, executeCmd, preDownload and updateAppData.
     */
    int addCardToVendorPay(AddCardToVendorPayRequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
            throws RemoteException;

    int applyAppDownload(AppDownloadApplyRequestParams params, TsmCallback callback)
            throws RemoteException;

    int cardListStatusChanged(CardListStatusChangedRequestParams params, TsmCallback callback)
            throws RemoteException;

    int checkSamsungPay(CheckSSamsungPayRequestParams params, TsmCallback callback)
            throws RemoteException;

    int checkSupportCardApply(CheckSupportCardApplyRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * Takes a bare feature number and no callback, so the returned int is the only answer;
     * TsmRequest supplies its argument field here.
     */
    int checkSupportFeature(int feature)
            throws RemoteException;

    /**
     * Takes an int type and no callback, so only the returned status reports the outcome.
     */
    int clearEncryptData(ClearEncryptDataRequestParams params, int type)
            throws RemoteException;

    int closeChannel(CloseChannelRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * Closing the keyboard takes only the keyboard params and no callback, so the returned status
     * is the only result.
     */
    int closeSafetyKeyboard(SafetyKeyboardRequestParams params)
            throws RemoteException;

    int deleteApp(AppDeleteRequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
            throws RemoteException;

    int downloadApp(AppDownloadRequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
            throws RemoteException;

    int eCashTopUp(ECashTopUpRequestParams params, TsmCallback callback)
            throws RemoteException;

    int encryptData(EncryptDataRequestParams params, TsmCallback callback)
            throws RemoteException;

    int executeCmd(ExecuteCmdRequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
            throws RemoteException;

    int getAccountBalance(GetAccountBalanceRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getAccountInfo(GetAccountInfoRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getAppDetail(GetAppDetailRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getAppList(GetAppListRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getAppStatus(GetAppStatusRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getAssociatedApp(GetAssociatedAppRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getCardInfo(GetCardInfoRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getCardInfoBySpay(GetCardInfoBySpayRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getCurrentWalletClient(GetCurrentWalletClientRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getDefaultCard(GetDefaultCardRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getEncryptData(GetEncryptDataRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getMessageDetails(GetMessageDetailsRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getSeAppList(GetSeAppListRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getSeId(GetSeIdRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getSmsAuthCode(GetSMSAuthCodeRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getTransElements(GetTransElementsRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getTransRecord(GetTransRecordRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getTransactionDetails(GetTransactionDetailsRequestParams params, TsmCallback callback)
            throws RemoteException;

    int getVendorPayStatus(GetVendorPayStatusRequestParams params, TsmCallback callback)
            throws RemoteException;

    int hideAppApply(HideAppApplyRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * Takes HideSafetyKeyboardRequestParams, a different class from the
     * SafetyKeyboardRequestParams taken by the show and close calls.
     */
    int hideSafetyKeyboard(HideSafetyKeyboardRequestParams params)
            throws RemoteException;

    /**
     * In TsmRequest, init is request type 0 and, like every other type, runs only after the key
     * exchange succeeds.
     */
    int init(InitRequestParams params, TsmCallback callback)
            throws RemoteException;

    int lockApp(AppLockRequestParams params, TsmCallback callback)
            throws RemoteException;

    int openChannel(OpenChannelRequestParams params, TsmCallback callback)
            throws RemoteException;

    int preDownload(PreDownloadRequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
            throws RemoteException;

    /**
     * TsmRequest calls this first with type 1000 and reads result[0] only when the status is 0, so
     * an implementation must fill slot 0 whenever it returns 0.
     */
    int queryInfo(int type, String[] result)
            throws RemoteException;

    /**
     * Second step of TsmRequest's exchange: the query is the value derived from queryInfo's
     * answer, and on status 0 result[0] carries the reply from which the key is derived.
     */
    int queryString(String query, String[] result)
            throws RemoteException;

    int queryVendorPayStatus(QueryVendorPayStatusRequestParams params, TsmCallback callback)
            throws RemoteException;

    int sendApdu(SendApduRequestParams params, TsmCallback callback)
            throws RemoteException;

    int sendCustomData(SendCustomDataRequestParams params, TsmCallback callback)
            throws RemoteException;

    int setDefaultCard(SetDefaultCardRequestParams params, TsmCallback callback)
            throws RemoteException;

    int setSamsungDefWallet(SetSamsungDefWalletRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * Reports through a SafetyKeyboardCallback rather than a TsmCallback; on the receiving side,
     * SafetyKeyboardCallbackStub turns transaction codes 1, 2 and 3 into complete, cancel and
     * error.
     */
    int showSafetyKeyboard(SafetyKeyboardRequestParams params, int type, SafetyKeyboardCallback callback, KeyboardCallback keyboardCallback)
            throws RemoteException;

    int startCardApply(StartCardApplyRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * Has no parameters and no callback, so the int return is the only result it gives.
     */
    int getServiceVersion()
            throws RemoteException;

    int unite(UniteRequestParams params, TsmCallback callback)
            throws RemoteException;

    int unlockApp(AppUnlockRequestParams params, TsmCallback callback)
            throws RemoteException;

    /**
     * Takes a progress callback like downloadApp and deleteApp; TsmRequest forwards its
     * progressCallback field here, which may be null.
     */
    int updateAppData(AppDataUpdateRequestParams params, TsmCallback callback, TsmProgressCallback progressCallback)
            throws RemoteException;

    int verifyOnlinePayment(OnlinePaymentVerifyRequestParams params, TsmCallback callback)
            throws RemoteException;
}
