/*
 * Shows a full-screen popup where the user picks how many units of an exchange item to redeem,
 * kept between minCount and exchangeInfo.maxCount(), and hands the chosen count to a listener on
 * confirm. Typed input goes through InputWatcher, which clamps it, stores it in currentCount and
 * recomputes the point, money and coupon totals. The plus and minus buttons step currentCount and
 * rewrite the text, which runs the watcher again. refreshIcons grays a button once the count sits
 * at its bound. binding must be set in onCreate before initView, which reads every view from it.
 */
package cc.topop.sellevan.ui.mine.exchange

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.PopExchangeLayoutBinding
import cc.topop.sellevan.ui.widget.ExPointMoneyView
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * acti supplies the resources for the button tint colors; exchangeInfo supplies the per-unit
 * prices, the bounds and the purchase-limit figures.
 */
class ExchangeDialogFragment(val acti: AppCompatActivity, val exchangeInfo: ExchangeInfo): FullScreenPopupView(acti) {

    // Keeps the typed count within [minCount, maxCount] and updates the price view.
    private class InputWatcher(
        private val editText : EditText,
        private val fragment: ExchangeDialogFragment,
        private val moneyView: ExPointMoneyView,
        private val ivSub:ImageView,
        private val ivAdd:ImageView
    ): TextWatcher {
        private val exchangeInfo = fragment.exchangeInfo

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * setText inside this method re-enters the watcher, so each branch ends with text that
         * passes on the next round and the recursion stops.
         */
        override fun afterTextChanged(s: Editable?) {
            val curString = editText.text.toString()
            // Blank text or a leading zero becomes "1"; the re-entry with "1" then takes the else
            // branch, where currentCount and the totals are updated.
            if (curString.startsWith("0")||curString.isBlank()){
                editText.setText("1")
                editText.setSelection(1)
            }else{
                // When maxCount() is not positive, typed text changes neither currentCount nor the
                // totals.
                if(exchangeInfo.maxCount() >0){
                    // Text that doesn't fit in an Int, such as "99999999999", counts as
                    // Int.MAX_VALUE and is clamped down to maxCount; text starting with "-" counts
                    // as Int.MIN_VALUE and is clamped up to minCount.
                    val count = curString.toIntOrNull() ?: if (curString.startsWith("-")) Int.MIN_VALUE else Int.MAX_VALUE
                    if (count < fragment.minCount){
                        fragment.currentCount = fragment.minCount
                        editText.setText(fragment.minCount.toString())
                        // A selection index of 1 matches the one-digit text of minCount, which is
                        // 1.
                        editText.setSelection(1)
                        ToastUtils.showShortToast("兑换数量不可小于1")
                    }else if(count > exchangeInfo.maxCount()){
                        fragment.currentCount = exchangeInfo.maxCount()
                        editText.setText(fragment.currentCount.toString())
                        editText.setSelection(fragment.currentCount.toString().length)
                        fragment.showExceedToast()
                    }else{
                        fragment.currentCount = count
                    }
                    // Totals scale linearly: 50 points per unit with currentCount 3 gives 150
                    // points.
                    val point = exchangeInfo.points() * fragment.currentCount
                    val money = exchangeInfo.money() * fragment.currentCount
                    val coupon = exchangeInfo.coupon() * fragment.currentCount
                    moneyView.setData(point,money,coupon)
                    fragment.refreshIcons(ivSub,ivAdd)
                }
            }
        }
    }

    

    private lateinit var binding:PopExchangeLayoutBinding
    private var selectCompleteListener: SelectCompleteListener? = null
    /**
     * Lower bound shared by the watcher, the minus button and refreshIcons.
     */
    private var minCount = 1
    /**
     * Single source of the chosen count, written by the watcher and both buttons and read on
     * confirm; starts at 1 to match the initial text.
     */
    private var currentCount = 1
    override fun getImplLayoutId(): Int {
        return R.layout.pop_exchange_layout
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopExchangeLayoutBinding.bind(popupImplView)
        initView()
        // An empty listener makes the inner card consume taps, so taps inside it never reach the
        // root listener that dismisses the popup.
        binding.conInnerContent.setOnClickListener { }
        binding.root.setOnClickListener(this::onBackgroundClick)
        binding.confirmBtnView.setOnClickListener(this::onConfirmClick)
        binding.cancelBtnView.setOnClickListener(this::onCancelClick)

    }

    private fun onBackgroundClick(view:View){
        dismiss()
    }
    private fun onConfirmClick(view: View){
        // With no listener set, confirm only dismisses.
        selectCompleteListener?.onSelectComplete(currentCount)
        dismiss()
    }
    private fun onCancelClick(view: View){
        dismiss()
    }


    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    fun withSelectCompleteListener(mSelectCompleteListener: SelectCompleteListener): ExchangeDialogFragment{
        selectCompleteListener = mSelectCompleteListener
        return this
    }

    /** The same as withSelectCompleteListener, for a plain function of the chosen count. */
    fun setSelectCompleteListener(listener: (Int) -> Unit): ExchangeDialogFragment =
        withSelectCompleteListener(object : SelectCompleteListener {
            override fun onSelectComplete(count: Int) = listener(count)
        })

    private fun initView() {
        val moneyView = binding.epmvMoney
        val ivAdd = binding.ivAdd
        val ivSub = binding.ivSub
        val etValue = binding.etVaule
        val tvDesc = binding.tvLimitDesc

        // This text is set before the watcher is attached, so it doesn't fire; the one-unit totals
        // are written directly on the next line instead.
        etValue.setText(currentCount.toString())
        moneyView.setData(exchangeInfo.points(),exchangeInfo.money(),exchangeInfo.coupon())
        etValue.addTextChangedListener(
            InputWatcher(
                etValue,
                this,
                moneyView,
                ivSub,
                ivAdd
            )
        )
        ivAdd.setOnClickListener { view ->
            onAddClick(this@ExchangeDialogFragment,etValue,ivSub,ivAdd,view)
        }
        ivSub.setOnClickListener {
            onSubClick(
                this@ExchangeDialogFragment,
                etValue,
                ivSub,
                ivAdd,
                it
            )
        }
        if (exchangeInfo.limitCount() > 0){
            tvDesc.visibility = View.VISIBLE
            // Shows the per-person limit next to the count already exchanged.
            tvDesc.text = "注：此商品单人限购${exchangeInfo.limitCount()}件，您已兑换${exchangeInfo.exchangedCount()}件"
        }else{
            tvDesc.visibility = View.GONE
        }
        refreshIcons(ivSub,ivAdd)
    }
    private fun showExceedToast() {
        // isLimited picks between the purchase-limit message and the remaining-stock message.
        if (exchangeInfo.isLimited()){
            ToastUtils.showShortToast("兑换数量不可超出限购数量")
        }else{
            ToastUtils.showShortToast("兑换数量不可超出剩余数量")
        }
    }

    private fun refreshIcons(ivSub:ImageView,ivAdd:ImageView){
        // Gray tint marks a button that can't move the count further; the dark tint marks one that
        // can.
        if (currentCount <= minCount)
            ivSub.setColorFilter(acti.resources.getColor(R.color.gacha_color_gray))
        else
            ivSub.setColorFilter(acti.resources.getColor(R.color.gacha_color_font_dark))
        if (currentCount >= exchangeInfo.maxCount())
            ivAdd.setColorFilter(acti.resources.getColor(R.color.gacha_color_gray))
        else
            ivAdd.setColorFilter(acti.resources.getColor(R.color.gacha_color_font_dark))
    }

    companion object {
        @JvmStatic
        private fun onAddClick(fragment: ExchangeDialogFragment, et:EditText, ivSub: ImageView, ivAdd: ImageView, view:View){
            // The setText below triggers InputWatcher, which recomputes the totals for the new
            // count.
            if (fragment.currentCount + 1 <= fragment.exchangeInfo.maxCount()){
                fragment.currentCount += 1
                et.setText(fragment.currentCount.toString())
                et.setSelection(et.text.toString().length)
            }else{
                fragment.showExceedToast()
            }
            fragment.refreshIcons(ivSub,ivAdd)
        }
        @JvmStatic
        private fun onSubClick(fragment: ExchangeDialogFragment, et:EditText, ivSub: ImageView, ivAdd: ImageView, view:View){
            val count = fragment.currentCount
            // With currentCount at 1, 1 - 1 = 0 is below minCount, so the count stays and a toast
            // is shown.
            if(count - 1 >= fragment.minCount){
                fragment.currentCount--
                et.setText(fragment.currentCount.toString())
                et.setSelection(et.text.toString().length)
            }else{
                ToastUtils.showShortToast("兑换数量不可小于1")
            }
            fragment.refreshIcons(ivSub,ivAdd)
        }
    }
}
