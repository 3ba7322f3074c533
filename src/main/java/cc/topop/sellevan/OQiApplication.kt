/*
 * Application entry point that installs MultiDex, registers itself for activity lifecycle events,
 * publishes a static instance and runs library setup through InitUtils. Each startup phase is
 * bracketed by QAPM begin and end instrumentation calls. Activities are added to
 * AppActivityManager when created and removed when destroyed, and the other lifecycle callbacks do
 * nothing.
 */
package cc.topop.sellevan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.multidex.MultiDex

import cc.topop.sellevan.annotation.ApplicationPackage

import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.InitUtils

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
@ApplicationPackage(packageName = "cc.topop.sellevan")
class OQiApplication : Application(), Application.ActivityLifecycleCallbacks {

    val tag: String = "GachaApplication"

    companion object {
        /**
         * Null until onCreate runs, so getInstance called earlier, for example from
         * attachBaseContext, returns null.
         */
        private var instance: OQiApplication? = null
        fun getInstance() = instance

        /**
         * Reads the IWXAPI held by InitUtils, and nothing in this class sets it.
         */
        fun getWxAPI(): IWXAPI? = InitUtils.wxAPI
    }

    public override fun attachBaseContext(base: Context) {
        QAPMAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, so the base context is already attached when
        // secondary dex files load.
        MultiDex.install(base)
        registerActivityLifecycleCallbacks(this)
        QAPMAppInstrumentation.attachBaseContextEndIns()
    }

    override fun onCreate() {
        QAPMAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()

        instance = this
        InitUtils.initBaseLib(this)
        QAPMAppInstrumentation.applicationCreateEndIns()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppActivityManager.addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppActivityManager.removeActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
