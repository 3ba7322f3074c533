/*
 * Receives WeChat Open SDK payment callbacks, turns each response into a PayResultEvent on the
 * default RxBus, and then closes. onCreate builds the IWXAPI with the app id that AppConfig holds
 * under WX_APPID and hands it the launching Intent. onNewIntent does the same for Intents
 * delivered to a running instance. The lifecycle overrides only wrap the base calls with QAPM
 * tracing.
 */
package cc.topop.sellevan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor;
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine;

import cc.topop.sellevan.common.rx.RxBus;
import cc.topop.sellevan.ui.machinebuy.view.PayResultEvent;

import cc.topop.sellevan.common.utils.AppConfig;

@QAPMInstrumented
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


	public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		QAPMTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);

		// handleIntent passes the Intent's payload to onReq or onResp on this handler.
		this.wxApi = WXAPIFactory.createWXAPI(this, AppConfig.instance.getValue(this, "WX_APPID"));
		this.wxApi.handleIntent(getIntent(), this);
		QAPMAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery before it is handled.
		setIntent(intent);
		this.wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Only errCode 0 counts as success; every other code, cancellation included, posts false.
		if (baseResp.errCode == 0) {
			RxBus.getDefault().post(new PayResultEvent(true));
		} else {
			RxBus.getDefault().post(new PayResultEvent(false));
		}
		// The activity closes after each response, once the event has been posted.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		QAPMActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		QAPMAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		QAPMAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		QAPMAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		QAPMAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		QAPMApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		QAPMAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		QAPMApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
