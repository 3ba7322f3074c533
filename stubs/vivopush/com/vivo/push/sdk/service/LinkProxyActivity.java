/*
 * Stand-in for the vivo push SDK's link proxy screen (com.vivo.push.sdk.service.LinkProxyActivity), which
 * hands a push intent on to the vivo push service and closes. There is no such service here, so it just
 * closes.
 */
package com.vivo.push.sdk.service;

import android.app.Activity;
import android.os.Bundle;

public class LinkProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
