/*
 * Shows the unlock conditions of an exchange prize as a list of rows inside a layout that is
 * inflated once. bindData clears the list. For each rule in the response's prize it then builds
 * one row: whether the rule is finished comes from the matching progress entry, the description
 * text depends on the rule type, and collect rules also get a grid of product thumbnails.
 * Clickable spans and the state label open a machine screen or the rule's link. mMapping and
 * mIImageListClickListener are shared with the thumbnail clicks, so each tap reports every stored
 * cover, the image URIs and the tapped index.
 */
package cc.topop.sellevan.ui.mine.exchange.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExchangeDetailProduct
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.ExchangeRule
import cc.topop.sellevan.bean.responsebean.ExchangeRuleProgress
import cc.topop.sellevan.bean.responsebean.ExchangeRuleType
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.callback.ImageListClickListener
import cc.topop.sellevan.ui.playegg.view.widget.CollectedBonusSourceType

/**
 * Built through the two-argument constructor, which is the one used when the view is inflated from
 * XML.
 */
class ExchangeUnlockConditionsView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Thumbnail ImageViews keyed by product index. The whole map goes to the click listener so it
     * can locate every cover. bindData only puts entries, so indexes from earlier calls stay until
     * a later call overwrites them.
     */
    var mMapping: SparseArray<ImageView> = SparseArray()
    /**
     * Optional. While it is null, tapping a thumbnail does nothing.
     */
    var mIImageListClickListener:ImageListClickListener? = null

    init {
        // Inflating with this view as root attaches the layout, so bindData can find
        // ll_conditions_list through findViewById.
        LayoutInflater.from(context).inflate(R.layout.item_exchange_unlock_conditions_view, this)
    }

    /**
     * Returns the first progress whose rule_id equals rule.id. It returns null when the list is
     * null or empty or has no match, and bindData then treats the rule as unfinished.
     */
    private fun findProgress(rule:ExchangeRule,rules:List<ExchangeRuleProgress>?):ExchangeRuleProgress?{
        return rules?.firstOrNull {
            rule.id == it.rule_id
        }
    }

    /**
     * Any type other than the two listed keeps the default label, the same as Type_Default.
     */
    private fun getMachineLabel(type:Int):String{
        var result = "蛋机"
        when(type){
            CollectedBonusSourceType.Type_Default.type->{
                result = "蛋机"
            }
            CollectedBonusSourceType.Type_MangHe.type->{
                result = "抽盒机"
            }
        }
        return result
    }

    /**
     * Type_MangHe opens the box screen. Any other value, including null, opens the gachapon
     * screen. A null machineId is passed as 0.
     */
    private fun openMachine(type:Int?,machineId:Long?){
        when(type){
            CollectedBonusSourceType.Type_MangHe.type->{
                DIntent.showMachineBoxActivity(context, machineId ?: 0)
            }
            else ->{
                DIntent.showGachaponActivity(context, machineId ?: 0)
            }
        }
    }

    /**
     * Rebuilds every row from scratch on each call. rules holds the per-user progress and may be
     * null. machineId and machineType drive the machine links and labels.
     */
    fun bindData(mExchangePointDetailResponse: ExchangePointDetailResponse,rules:List<ExchangeRuleProgress>?,machineId: Long?,machineType:Int?){
        TLog.d("unlock","mExchangePointDetailResponse ->${mExchangePointDetailResponse}"
                + " , rule_progresses->${rules}"
                +" , machineId =${machineId} "
        )
        val rulesVo = mExchangePointDetailResponse?.prize?.rule
        val machineName = mExchangePointDetailResponse?.machine_name ?: ""

        val conditionsListLL = findViewById<LinearLayout>(R.id.ll_conditions_list)
        // Clearing first stops repeated bindData calls from stacking duplicate rows.
        conditionsListLL?.removeAllViews()

        // A null rule list leaves the container empty.
        rulesVo?.forEach { rule->
            var itemView =
                LayoutInflater.from(context).inflate(R.layout.item_activity_exchange_task,null)
            // Inflated with no parent; the row's layout params are supplied when it is added at
            // the end of the loop.
            var ivState = itemView.findViewById<ImageView>(R.id.iv_exchange_task_state)!!
            var tvContent = itemView.findViewById<TextView>(R.id.tv_exchange_task_content)!!
            var tvState = itemView.findViewById<TextView>(R.id.tv_exchange_task_state)!!
            var tvProgressText = itemView.findViewById<TextView>(R.id.tv_my_progress)
            var collectView = itemView.findViewById<LinearLayout>(R.id.ll_collect_view)
            // 当前规则对应的具体进度
            var findRuleProgress = findProgress(rule,rules)
            // 规则是否完成
            var findRuleFinished = findRuleProgress?.finished ?: false
            // Finished rows show the done label and get no click listener. Unfinished rows show
            // the rule type's doneText and open rule.link through the router, using an empty
            // string when link is null.
            if(findRuleFinished){
                ivState.setImageResource(R.mipmap.gacha_icon_right)
                tvState.background = resources.getDrawable(R.drawable.gacha_shap_round_gray_dark)
                tvState.text = "已完成"
            }else{
                ivState.setImageResource(R.mipmap.gacha_icon_error)
                tvState.background = resources.getDrawable(R.drawable.gacha_shap_round_red)
                tvState.text = rule.type?.doneText.toString()
                tvState.setOnClickListener {
                    RouterUtils.startActivity(context, rule.link ?: "")
                }
            }

            // Stays empty for rule types not handled below, so those rows show no description.
            var ruleTypeSSB = SpannableStringBuilder()
            when(rule.type){
                ExchangeRuleType.Type_level->{
                    // With compare ">=" and target 5, levelText is ">=VIP5" and content is
                    // "VIP等级>=VIP5". The red span runs from the index of levelText to its end.
                    val levelText = "${rule.compare}VIP${findRuleProgress?.target}"
                    val content = "VIP等级${levelText}"
                    ruleTypeSSB = SpannableStringBuilder(content)
                    val levelTextIndex = content.indexOf(levelText)
                    val levelTextLastIndex = levelTextIndex + levelText.length
                    ruleTypeSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                        levelTextIndex, levelTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                }
                ExchangeRuleType.Type_Order_Count->{
                    val orderText = "${rule.compare}${findRuleProgress?.target}".ifEmpty { "" }
                    // A null machineType falls back to the default machine label.
                    val content = "购买${getMachineLabel(machineType ?: CollectedBonusSourceType.Type_Default.type)}${machineName}且下单数量${orderText}个"
                    ruleTypeSSB = SpannableStringBuilder(content)
                    // An empty machineName gives index 0 and a zero-length span, so nothing is
                    // colored or clickable.
                    val machineTextIndex = content.indexOf(machineName)
                    val machineTextLastIndex = machineTextIndex + machineName.length
                    ruleTypeSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_machine_circle_text)),
                        machineTextIndex, machineTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // lastIndexOf targets the count at the end of content, so the same characters
                    // inside the machine name are not the ones highlighted.
                    val orderTextIndex = content.lastIndexOf(orderText)
                    val orderTextLastIndex = orderTextIndex + orderText.length
                    ruleTypeSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                        orderTextIndex, orderTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Covers the same range as the machine color span. Taps on it only register
                    // because LinkMovementMethod is set on tvContent just below.
                    ruleTypeSSB.setSpan(LabelClickableSpan{
                        openMachine(machineType, machineId)
                    }, machineTextIndex, machineTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvContent.movementMethod = LinkMovementMethod.getInstance()

                    // The current count comes from the progress whose rule_id matches the first
                    // order-count rule in rulesVo, not from findRuleProgress. No match, or null
                    // rules, gives 0.
                    val orderTextMy = (rules?.firstOrNull { ruleProgress ->
                        ruleProgress.rule_id == rulesVo?.firstOrNull { tmpRule ->
                            tmpRule.type == ExchangeRuleType.Type_Order_Count
                        }?.id
                    }?.current ?: 0).toString()
                    val myProgressText = "已下单${orderTextMy}个"
                    var myProgressContent = "我的进度：${myProgressText}"
                    tvProgressText?.let { view ->
                        var myProgressContentSSB = SpannableStringBuilder(myProgressContent)
                        val orderCountIndex = myProgressContent.indexOf(myProgressText)
                        val orderCountLastIndex = orderCountIndex + myProgressText.length
                        myProgressContentSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                            orderCountIndex, orderCountLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        view.text = myProgressContentSSB
                    }
                    tvProgressText?.visibility = VISIBLE

                    // Order-count rows show text progress only, with no thumbnail grid.
                    collectView?.visibility = GONE
                }
                ExchangeRuleType.Type_Collect_Count->{
                    val completeLevel = "${rule.compare}${findRuleProgress?.target}".ifEmpty { "" }
                    val content = "购买${getMachineLabel(machineType ?: CollectedBonusSourceType.Type_Default.type)}${machineName}且收集数量${completeLevel}款"
                    ruleTypeSSB = SpannableStringBuilder(content)
                    val machineTextIndex = content.indexOf(machineName)
                    val machineTextLastIndex = machineTextIndex + machineName.length
                    ruleTypeSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.gacha_color_machine_circle_text)),
                        machineTextIndex, machineTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val completeLevelIndex = content.lastIndexOf(completeLevel)
                    val completeLevelLastIndex = completeLevelIndex + completeLevel.length
                    ruleTypeSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                        completeLevelIndex, completeLevelLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ruleTypeSSB.setSpan(LabelClickableSpan{
                        openMachine(machineType, machineId)
                    }, machineTextIndex, machineTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvContent.movementMethod = LinkMovementMethod.getInstance()

                    // Counts products whose exist flag is true. Null products gives 0.
                    val cllectCountText = "已收集${(mExchangePointDetailResponse.products?.filter { 
                        it.exist
                    }?.size ?: 0)}款"
                    val myProgressText = "我的进度：${cllectCountText}"
                    tvProgressText?.let { view ->
                        var myProgressContentSSB = SpannableStringBuilder(myProgressText)
                        val collectCountIndex = myProgressText.indexOf(cllectCountText)
                        val collectCountLastIndex = collectCountIndex + cllectCountText.length
                        myProgressContentSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                            collectCountIndex, collectCountLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        view.text = myProgressContentSSB
                    }

                    // With no product list the grid is hidden, but the progress text above is
                    // still set.
                    if(mExchangePointDetailResponse.products == null){
                        collectView?.visibility = GONE
                    }else{
                        collectView?.visibility = VISIBLE

                        // 每行显示6个收集图
                        var rowPadding = resources.getDimension(R.dimen.dp_8)
                        // The row width is the screen width minus two fixed dimensions, and six
                        // columns share it with their paddings. For example, rowWidth 1000 px and
                        // rowPadding 24 px give (1000 - 144) / 6 = 142.67, truncated to 142. The
                        // height is then 142 * 62 / 45 = 195 by integer division.
                        var rowWidth = DensityUtil.getScreenW(context) - resources.getDimension(R.dimen.dp_19) -resources.getDimension(R.dimen.dp_32)
                        var columnWidth = ((rowWidth - rowPadding * 6) / 6).toInt()
                        var columnHeight = columnWidth * 62 / 45
                        // The URIs line up one-to-one with products, so the listener's index
                        // points at the same product's image.
                        var mImageUrls = mExchangePointDetailResponse.products?.map {
                            Uri.parse(it.image)
                        } ?: emptyList()
                        var linearLayout :LinearLayout? = null
                        // Null products gives an empty range, so no rows are added.
                        for (index in mExchangePointDetailResponse.products?.indices ?: IntRange.EMPTY) {
                            val product = mExchangePointDetailResponse.products?.get(index) ?: continue
                            product.let { bean->
                                val convertView = LayoutInflater.from(context)
                                    .inflate(R.layout.item_exchange_collect, collectView, false)
                                convertView.findViewById<ImageView>(R.id.sdv_cover)?.apply {
                                    (product as? ExchangeDetailProduct)?.image?.let {
                                        LoadImageUtils.loadImage(this, it)
                                    }
                                    // Saturation 1 keeps full color for collected products, and 0
                                    // shows uncollected ones in grayscale.
                                    val matrix = ColorMatrix()
                                    if (bean.exist) {
                                        matrix.setSaturation(1F)
                                    } else {
                                        matrix.setSaturation(0F)
                                    }
                                    val colorFilter = ColorMatrixColorFilter(matrix)
                                    this.colorFilter = colorFilter
                                }.also {
                                    // Stored under the product index, the same index the click
                                    // listener below receives.
                                    mMapping.put(index, it)
                                }.also {view->
                                    view?.setOnClickListener {
                                        mIImageListClickListener?.onClick(view, mMapping, mImageUrls, index)
                                    }
                                }

                                // Every sixth product starts a new horizontal row. Indexes 0 to 5
                                // fill the first row, 6 to 11 the second, so index 7 lands second
                                // in row two.
                                when (index % 6) {
                                    0 -> {
                                        linearLayout = LinearLayout(context).apply {
                                            orientation = LinearLayout.HORIZONTAL
                                        }
                                        val layoutParams = LinearLayout.LayoutParams(
                                            rowWidth.toInt(), columnHeight
                                        )
                                        // Every row, the first included, gets rowPadding above it.
                                        layoutParams.topMargin = rowPadding.toInt()
                                        collectView?.addView(linearLayout, layoutParams)
                                    }
                                }
                                linearLayout?.let {
                                    val layoutParams = LinearLayout.LayoutParams(
                                        columnWidth,
                                        columnHeight
                                    )
                                    // Only the first column has no left margin, so a full row uses
                                    // 6 widths plus 5 paddings. In the example that is 6 * 142 + 5
                                    // * 24 = 972 px, which fits within the 1000 px row.
                                    when (index % 6) {
                                        0 -> layoutParams.leftMargin = 0
                                        else -> layoutParams.leftMargin = rowPadding.toInt()
                                    }
                                    it.addView(convertView, layoutParams)
                                }
                            }
                        }
                    }
                    // Shown whether or not a grid was built.
                    tvProgressText?.visibility = VISIBLE
                }
                ExchangeRuleType.Type_Collect_Ranking->{
                    // With compare "<=" and target 10, rankLevel is "<=第10名". The whole of it is
                    // colored red after the fixed prefix.
                    val rankLevel = "${rule.compare}第${findRuleProgress?.target}名"
                    val content = "收集榜排名${rankLevel}"
                    ruleTypeSSB = SpannableStringBuilder(content)
                    val rankLevelIndex = content.indexOf(rankLevel)
                    val rankLevelLastIndex = rankLevelIndex + rankLevel.length
                    ruleTypeSSB.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                        rankLevelIndex, rankLevelLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                }
                else -> {}
            }
            // Set after the when, so the spans of whichever branch ran are applied together.
            tvContent?.text = ruleTypeSSB
            // Rows are appended in the order of the prize's rules.
            findViewById<LinearLayout>(R.id.ll_conditions_list)?.addView(itemView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
            ))
        }
    }
}
