/*
 * Shows a full-screen popup where the user picks how many of one conflate item to select, from
 * minCount (0) up to the item's owner_quantity. The working count lives in selectedCount. Each
 * accepted change is copied straight into item.selected_count, and onSelectedLis is called so the
 * caller can refresh. The plus and minus icons, the text field and the max label all pass through
 * the same clamping rules. Confirm keeps the final count, while cancel or a tap outside puts back
 * the count the item had when the popup was built.
 */
package cc.topop.sellevan.ui.conflate

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.PopFreeConflateSelectCountBinding

import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 选择数量 弹窗
 */
class FreeConflateSelectCountPop(
    val acti: AppCompatActivity,
    val item: ConflateDetailRes.ConflateDetailItem,
    val onSelectedLis: () -> Unit
) : FullScreenPopupView(acti) {

    private lateinit var mBinding: PopFreeConflateSelectCountBinding

    // 最小值
    private var minCount = 0

    // 最大值
    private var maxCount = item.owner_quantity

    private var selectedCount = item.selected_count
    /**
     * Snapshot taken at construction. Edits write into item.selected_count as they happen, so this
     * is the value that cancel and an outside tap restore.
     */
    private var initialCount = item.selected_count

    override fun onCreate() {
        super.onCreate()

        mBinding = PopFreeConflateSelectCountBinding.bind(popupImplView)

        // This empty listener consumes taps on the inner content, so they do not reach the root's
        // restore-and-dismiss handler.
        mBinding.conInnerContent.setOnClickListener { }
        mBinding.root.setOnClickListener {
            item.selected_count = initialCount
            onSelectedLis.invoke()
            dismiss()
        }
        mBinding.confirmBtnView.setOnClickListener {
            item.selected_count = selectedCount
            onSelectedLis.invoke()
            dismiss()
        }
        mBinding.cancelBtnView.setOnClickListener {
            item.selected_count = initialCount
            onSelectedLis.invoke()
            dismiss()
        }

        LoadImageUtils.loadImage(mBinding.productImg, item.product_image)

        initView()
    }

    private fun initView() {
        val mIvAdd = mBinding.ivAdd
        val mIvSub = mBinding.ivSub
        val mEtValue = mBinding.etVaule
        val mTvMax = mBinding.tvMax

        mEtValue.setText("${selectedCount}")
        mEtValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each setText in this method re-enters the watcher. For example, typing 15 with
            // maxCount 10 sets "10", and the re-entered call then takes the in-range branch with
            // 10. Blank text, or text starting with "00", is replaced by "0".
            override fun afterTextChanged(editable: Editable?) {
                val s = mEtValue.text.toString()
                if (s.startsWith("00") || s.isNullOrBlank()) {
                    mEtValue.setText("0")
                    mEtValue.setSelection(1)
                }
                else {
                    val i = s.toInt()
                    if (i < minCount) {
                        selectedCount = minCount
                        item.selected_count = selectedCount
                        onSelectedLis.invoke()
                        mEtValue.setText("$minCount")
                        // Putting the cursor at 1 fits because minCount prints as a single
                        // character.
                        mEtValue.setSelection(1)
                        ToastUtils.showShortToast("兑换数量不可小于0")
                    }
                    else if (i > maxCount) {
                        selectedCount = maxCount
                        item.selected_count = selectedCount
                        onSelectedLis.invoke()
                        mEtValue.setText("$selectedCount")
                        mEtValue.setSelection("$selectedCount".length)
                        ToastUtils.showShortToast("玩具柜数量不足")
                    }
                    else {
                        selectedCount = i
                        item.selected_count = selectedCount
                        onSelectedLis.invoke()
                    }
                    // Colours are updated only on the numeric path. For blank input, the
                    // re-entered call made by setting "0" does the recolouring.
                    updateButtonColors(mIvSub, mIvAdd)
                }
            }
        })
        // Stops at maxCount and shows a toast instead. The setText here triggers the watcher
        // again, which accepts the already in-range value and calls onSelectedLis a second time.
        mIvAdd.setOnClickListener {
            if (selectedCount + 1 <= maxCount) {
                selectedCount += 1
                item.selected_count = selectedCount
                onSelectedLis.invoke()
                mEtValue.setText("$selectedCount")
                mEtValue.setSelection(mEtValue.text.toString().length)
            }
            else {
                ToastUtils.showShortToast("玩具柜数量不足")
            }
            updateButtonColors(mIvSub, mIvAdd)
        }
        // Mirrors the add button, with minCount as the lower bound.
        mIvSub.setOnClickListener {
            if (selectedCount - 1 >= minCount) {
                selectedCount -= 1
                item.selected_count = selectedCount
                onSelectedLis.invoke()
                mEtValue.setText("$selectedCount")
                mEtValue.setSelection(mEtValue.text.toString().length)
            }
            else {
                ToastUtils.showShortToast("兑换数量不可小于0")
            }
            updateButtonColors(mIvSub, mIvAdd)
        }
        // Writes maxCount into the field and lets the watcher apply it. The toast appears only
        // when the field already equals maxCount; text that cannot be parsed skips the check
        // through the catch.
        mTvMax.setOnClickListener {
            try {
                if (mEtValue.text.toString().toInt() == maxCount) {
                    ToastUtils.showShortToast("已是当前可消耗最大数量")
                }
            }catch (e: Throwable) {}
            mEtValue.setText("$maxCount")
        }
    }

    /**
     * The minus icon is grey at or below minCount, and the plus icon is grey at or above maxCount.
     * For example, an owner_quantity of 0 greys both icons.
     */
    fun updateButtonColors(mIvSub: ImageView, mIvAdd: ImageView) {
        // 根据count值更新按钮状态
        if (selectedCount <= minCount) {
            mIvSub.setColorFilter(acti.resources.getColor(R.color.gacha_color_gray))
        } else {
            mIvSub.setColorFilter(acti.resources.getColor(R.color.gacha_color_font_dark))
        }
        if (selectedCount >= maxCount) {
            mIvAdd.setColorFilter(acti.resources.getColor(R.color.gacha_color_gray))
        } else {
            mIvAdd.setColorFilter(acti.resources.getColor(R.color.gacha_color_font_dark))
        }
    }

    /**
     * The popup base class uses this layout, and onCreate binds it through popupImplView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_free_conflate_select_count
    }
}
