/*
 * Shows FragmentPost2 filtered to one topic, with that topic as the page title and a button that
 * opens the publish screen for it. titleInit reads the topic from the intent into the topic field,
 * and initView then uses that field. The lifecycle overrides wrap the base-class calls in QAPM
 * instrumentation hooks.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.databinding.ActivityPostTopicBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.post.view.fragment.FragmentPost2
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * 　指定话题的社区主页
 */
@QAPMInstrumented
class PostTopicActivity(
    private val layoutId: Int = R.layout.activity_post_topic
) : NewBaseVMActivity<CircleViewModel, ActivityPostTopicBinding>() {

    /**
     * All constructor parameters have defaults, so the no-argument constructor the system uses to
     * create the activity exists.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Stays "" until titleInit assigns it, and remains "" when the intent carries neither extra.
     */
    var topic = ""

    override fun initView() {
        // The lambda reads topic when it is clicked, not when it is created, so it publishes with
        // whatever topic holds at that moment.
        mBinding().imgPost.setOnClickListener {
            DIntent.openPublishActivity(
                this,
                PostIntentParams(
                    topic = topic
                )
            )

        }

        // Unlike the click listener, this passes topic's current value once. If initView runs
        // before titleInit, the fragment gets "".
        FragmentUtils.initFragment(
            supportFragmentManager,
            R.id.fl_container,
            FragmentPost2(
                topic = topic
            )
        )
    }

    override fun registerObserver() = Unit

    override fun titleInit() {
        // When the serializable params extra exists it decides the topic, even if its topic is
        // null. For example, params with a null topic plus a router string still yields "",
        // because the router string is consulted only when params is absent.
        val params = intent.getSerializableExtra(PostIntentParams.INTENT_KEY_PARAMS)
        val topicRouter = intent.getStringExtra("ROUTER_TOPIC_POST_CONTENT")

        topic = if (params != null) {
            (params as PostIntentParams).topic ?: ""
        } else {
            topicRouter ?: ""
        }
        // The title is set to the resolved topic, so it is empty when no topic was supplied.
        initTitle(title = topic)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so creation work in the base class is inside the
        // traced span.
        QAPMTraceEngine.startTracing(this::class.java.name)

        super.onCreate(savedInstanceState)

        QAPMAppInstrumentation.activityCreateEndIns()

    }

    /**
     * The key action is recorded first, and the base class's result is returned unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)

        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)

        super.onRestart()

        QAPMAppInstrumentation.activityRestartEndIns()

    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)

        super.onResume()

        QAPMAppInstrumentation.activityResumeEndIns()

    }

    /**
     * The start is reported before super.onStart and closed with the end hook after it.
     */
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)

        super.onStart()

        QAPMAppInstrumentation.activityStartEndIns()

    }

    /**
     * Stopping reports only before the base call, with no end hook.
     */
    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)

        super.onStop()

    }

}
