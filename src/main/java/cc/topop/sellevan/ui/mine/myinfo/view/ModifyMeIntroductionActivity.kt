/*
 * Lets the user edit a personal introduction of at most 30 characters and submit it through a
 * ModifyMeInfoPresenter. init sets up the presenter, the title-bar click handlers and the text
 * field in that order. A text watcher keeps a character counter in step with the field. When the
 * presenter reports success through onPublishSuccess, the screen shows a toast and closes.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.ModifyMeInfoRequest
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_modify_me_intrduction.*

import cc.topop.sellevan.ui.mine.myinfo.presenter.ModifyMeInfoPresenterImpl
import cc.topop.sellevan.ui.mine.myinfo.contract.ModifyMeInfoPresenter
import cc.topop.sellevan.ui.mine.setting.contract.UpdateResultView
import cc.topop.sellevan.ui.mine.myinfo.model.ModifyMeInfoModel

class ModifyMeIntroductionActivity : BaseActivity(), UpdateResultView {
    /**
     * Used both as the LengthFilter limit and as the counter's denominator, so 12 typed characters
     * show "12/30".
     */
    val maxLength = 30

    override fun setLayout(): Int {
        return R.layout.activity_modify_me_intrduction
    }

    override fun init(savedInstanceState: Bundle?) {
        // mPresenter is lateinit, so it is assigned before the publish handler that reads it is
        // registered.
        initPresenter()
        initTitle()
        initEvaluateInput()
    }

    private fun initEvaluateInput() {
        // The filter cuts off inserted text past 30 characters, so typing or pasting cannot push
        // the counter past 30/30.
        val filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
        et_evaluate.filters = filters
        // Seeds the counter with any text already in the field, before any edit fires the watcher.
        tv_word_number.text = "${et_evaluate.length()}/$maxLength"
        et_evaluate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-reads the field's full length after every edit, so deletions and pastes are
                // counted as well as single keystrokes.
                tv_word_number.text = "${et_evaluate.length()}/$maxLength"
            }
        })

        v_other_view.setOnClickListener {
            SystemUtils.hideSoftInput(et_evaluate)
        }
    }

    lateinit var mPresenter: ModifyMeInfoPresenter
    private fun initPresenter() {
        mPresenter = ModifyMeInfoPresenterImpl(this, ModifyMeInfoModel())
    }

    private fun initTitle() {
        tv_back?.setOnClickListener { AppActivityManager.getAppManager().finishActivity() }

        tv_publish?.setOnClickListener {
            // Trimming makes whitespace-only input equal "", so it shows a toast and sends no
            // request.
            val description = et_evaluate.text?.toString()?.trim()
            if (description == "") {
                ToastUtils.showShortToast("请输入个人简介")
                return@setOnClickListener
            }
            mPresenter.modifyMeInfo(
                ModifyMeInfoRequest(
                    et_evaluate?.text?.toString()?.trim()
                )
            )
        }
    }




    /**
     * The result flag is not checked: any call shows the success toast and finishes.
     */
    override fun onPublishSuccess(result: Boolean) {
        ToastUtils.showShortToast("个人信息发布成功")
        AppActivityManager.getAppManager().finishActivity()
    }


}
