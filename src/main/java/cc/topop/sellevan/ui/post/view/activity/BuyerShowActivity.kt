/*
 * Shows a title-bar screen that hosts a post list fragment and puts a publish button in its
 * header. PostListFragment2 is built from the PostIntentParams carried by the launching intent.
 * renderState then settles intentParams, sets the header title and wires the back and publish
 * clicks. intentParams is shared state: the publish button forwards it to
 * DIntent.openPublishActivity, and the fragment kept in listFragment gets first claim on the back
 * key. The lifecycle overrides wrap each super call in QAPM tracing calls.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.interceptors.CheckLoginClickListenerWrapper
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.base.view.activity.ContainerTitleActivity
import cc.topop.sellevan.ui.post.view.fragment.PostListFragment2

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class BuyerShowActivity : ContainerTitleActivity() {

    /**
     * Assigned only in createFragment, and used by onBackPressed to offer the back key to the
     * fragment.
     */
    private var listFragment: PostListFragment2? = null
    /**
     * Written in renderState and read by createFragment and onShareClicked.
     */
    private var intentParams: PostIntentParams? = null

    private fun onBackClicked(view: View) {
        finish()
    }


    private fun onShareClicked(view: View) {
        // Nothing opens while intentParams is still null.
        intentParams?.let {
            DIntent.openPublishActivity(
                this@BuyerShowActivity,
                it
            )
        }

    }

    override fun renderState(savedInstanceState: Bundle?, uiState: UIState?) {
        super.renderState(savedInstanceState, uiState)



        // Any failure here, such as a missing view hit by !!, is caught and printed, so the setup
        // steps after the failing one are skipped.
        try {
            // Casting a missing extra to the non-null type throws, and so does a wrong-typed
            // extra; runCatching with getOrNull turns both into null.
            kotlin.runCatching {
                intent.getSerializableExtra(PostIntentParams.INTENT_KEY_PARAMS) as PostIntentParams
            }.getOrNull().let {
                // Falls back to default params whose topic is the integer "id" extra as text: id
                // 42 gives "42", and a missing id gives "0".
                intentParams =
                    it ?: PostIntentParams().copy(
                        topic = intent.getIntExtra("id", 0).toLong().toString()
                    )
            }



            val conShare = findViewById<ConstraintLayout>(R.id.con_right_container_share)!!
            conShare.visible()
            val ivShare = findViewById<ImageView>(R.id.iv_right_option_1)!!
            ivShare.setImageResource(R.mipmap.gacha_icon_post_publish)
            // A null or empty title uses R.string.buy_show.
            if (TextUtils.isEmpty(intentParams?.title)) {
                findViewById<TextView>(R.id.tv_title)!!.text = resources.getString(R.string.buy_show)
            } else {
                findViewById<TextView>(R.id.tv_title)!!.text = intentParams?.title
            }
            findViewById<ConstraintLayout>(R.id.con_back)!!.setOnClickListener { onBackClicked(it) }
            conShare.setOnClickListener(CheckLoginClickListenerWrapper {

                onShareClicked(it)
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onBackPressed() {
        // A false result means the fragment did not consume the key, so the default back handling
        // runs; true stops it here.
        if (listFragment?.handleBackPressed() == false) {
            super.onBackPressed()
        }
    }

    /**
     * The base calls it before renderState has assigned intentParams, so the params come from the
     * intent then.
     */
    override fun createFragment(): Fragment {
        // Unlike renderState, this uses a safe cast, so a missing or wrong-typed extra passes null
        // to newInstance instead of throwing.
        val postListFragment2 = PostListFragment2.newInstance(
            intentParams ?: intent.getSerializableExtra(PostIntentParams.INTENT_KEY_PARAMS) as? PostIntentParams
        )
        listFragment = postListFragment2
        return postListFragment2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span.
        QAPMTraceEngine.startTracing(BuyerShowActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, BuyerShowActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(BuyerShowActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(BuyerShowActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(BuyerShowActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(BuyerShowActivity::class.java.name)
        super.onStop()
    }
}
