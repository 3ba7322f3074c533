/*
 * Shows a withdrawal dialog whose text depends on whether a response bean has been set and on the
 * target type. Callers set both through the chained setters before the dialog builds its view,
 * because initView reads the fields once, when it inflates the content. Without a response the
 * dialog asks the user to confirm. With a response it reports the submitted amount and any bonus.
 */
package cc.topop.sellevan.ui.mine.eggguest.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PutforwardResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

class PutforwardTipDlgFragment : AlertDialogFragment2() {
    private var putforwardResponseBean: PutforwardResponseBean? = null
    // 2: WeChat, 1: in-app balance
    private var targetType = 2
    private var benefitPercent = 0

    /**
     * Returns this so it can be chained with setTargetType. A non-null bean switches initView from
     * the confirmation wording to the result wording.
     */
    fun setPutforwardResponseBean(putforwardResponseBean: PutforwardResponseBean): PutforwardTipDlgFragment {
        this.putforwardResponseBean = putforwardResponseBean
        return this@PutforwardTipDlgFragment
    }

    fun setTargetType(targetType: Int): PutforwardTipDlgFragment {
        this.targetType = targetType
        return this@PutforwardTipDlgFragment
    }

    override fun initView() {
        // Outside taps never dismiss this dialog.
        this.setCanceledOnTouchOutside(false)

        super.initView()
        // Inflated with the container as parent so it gets layout params, but attached only after
        // the container is cleared below.
        val customView = LayoutInflater.from(context).inflate(R.layout.putforward_tip_layout, mLinearLayoutContainer, false)
        val tvTipContent = customView.findViewById<TextView>(R.id.tv_putforward_tip)!!
        val tvWarn = customView.findViewById<TextView>(R.id.tv_putforward_warn)!!
        // A target type other than 1 or 2 leaves the tip text as the layout defines it.
        if (putforwardResponseBean == null) {
            if (targetType == 2) {
                tvTipContent.text = (resources.getString(R.string.put_forward_weixin_confirm))
                if (benefitPercent!=0) {
                    tvWarn.visibility = View.VISIBLE
                    tvWarn.text = "注:提现至欧气赏余额可额外+${benefitPercent}%受益"
                }
            }else if (targetType == 1) {
                tvTipContent.text = (resources.getString(R.string.put_forward_wan_confirm))
                tvWarn.visibility = View.GONE
            }
        } else {
            tvWarn.visibility = View.GONE
            if (targetType == 2) {
                tvTipContent.text =
                    ("您已成功发送提现${
                        ConvertUtil.convertPrice(
                            putforwardResponseBean!!.amount
                        )
                    }" + "元至微信的申请")
            } else if (targetType == 1) {
                tvTipContent.text =
                    ("您已成功发送提现${
                        ConvertUtil.convertPrice(
                            putforwardResponseBean!!.amount
                        )
                    }" + "元至欧气赏余额的申请")
            }
            // Any nonzero bonus, even a negative one, makes the warn line visible again. A bonus
            // of 0 keeps it hidden, as set at the top of this branch.
            if (putforwardResponseBean?.bonus != 0) {
                tvWarn.visibility = View.VISIBLE
                tvWarn.text =
                    ("恭喜您额外获得" + ConvertUtil.convertPrice(putforwardResponseBean?.bonus ?: 0) + "欧币的提现奖励!")
            }
        }
        // Clearing first means a repeated initView replaces the content instead of stacking it.
        mLinearLayoutContainer?.removeAllViews()
        mLinearLayoutContainer?.addView(customView)
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
