/*
 * Hosts one OqsCommonFragment in R.id.container and sets a title, both driven by the "map" and
 * "router" intent extras. The refresh button sets the refreshing flag and asks the fragment to
 * reload its classify data. The fragment reports back through OnFragmentRefreshListener, and
 * showRefreshSuccess stops the animation and shows a toast only while that flag is set.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view

import android.os.Bundle
import android.widget.Toast
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_ouqi.*

/**
 * @Description 欧气赏分类
 */
class OuQiActivity : BaseActivity(){

    private var refreshing = false

    override fun init(savedInstanceState: Bundle?) {
        // The cast assumes the "map" extra is present and is a HashMap; if the extra is missing,
        // the cast fails.
        val tempMap = intent?.getSerializableExtra("map") as HashMap<String, String>
        val router = intent?.getStringExtra("router")

        iv_left.setOnClickListener {
            AppActivityManager.getAppManager()?.finishActivity(this)
        }
        var tag = tempMap["tag"]
        // The title comes from the "tag" entry, then the "title" entry, then a router-based
        // fallback; e.g. with neither entry and a router containing ROUTER_FILTER_NEW_OUQI, the
        // title is "新品上架".
        tv_title.text = tag ?: tempMap["title"] ?: if(isNewOuqiRouter(router) == true) "新品上架" else "欧气赏"

        val fragment = OqsCommonFragment.factory.create(tag, tempMap, true, isNewOuqiRouter(router))
        fragment?.setLoadingHelper(object :OnFragmentRefreshListener{
            override fun onRefresh() {
                showRefreshSuccess()
            }
        })
        iv_refresh?.setOnClickListener {
            iv_refresh?.startAnimator()
            setRefreshing(true)
            fragment?.requestClassifyDesc()
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved, but
        // the transaction can be lost if that state is restored.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
    }

    override fun setLayout(): Int {
        return R.layout.activity_ouqi
    }

    // Yields null when router is null, which is why callers compare with == true; the match is
    // case-sensitive.
    private fun isNewOuqiRouter(router:String?) = router?.contains(RouterUtils.ROUTER_FILTER_NEW_OUQI , false)

    private fun showRefreshSuccess(){
        if (refreshing){
            iv_refresh?.clearAnimator()
            Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show()
            refreshing = false
        }
    }

    fun setRefreshing(refreshing : Boolean){
        this.refreshing = refreshing
    }
}
