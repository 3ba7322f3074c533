/*
 * A floating button that shows the make_money_secret mipmap and, when clicked, opens a page
 * through RouterUtils. The page's URL is ApiHost.baseUrl() plus a fixed notice path. The
 * constructors only forward to SuspendButton. init overrides its hook, and the listener it
 * installs ignores the FloatIcon it receives.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.data.http.ApiHost

class MakeMoneySecretSusBtn : SuspendButton {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, desTyle: Int) : super(
        context,
        attributeSet,
        desTyle
    )


    override fun init() {
        LoadImageUtils.loadImage(this, R.mipmap.make_money_secret)
        mOnClickListener = object : SuspendButton.OnClickListener {
            override fun onClick(floatIcon: FloatIcon?) {
                // The base URL is read on each click rather than once at init.
                val url = ApiHost.baseUrl() + "/v1/notice/77"
                RouterUtils.startActivity(context, url)
            }

        }
    }
}
