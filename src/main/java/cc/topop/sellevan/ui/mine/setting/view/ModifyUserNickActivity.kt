/*
 * Lets the user edit their nickname. The commit button starts disabled, and a delayed text watcher
 * enables it only once the trimmed input is non-blank. Tapping the button checks the trimmed text
 * before passing it to SettingViewModel.modifyNickName. When nickNameModifyRes emits, the screen
 * shows a toast and closes.
 */
package cc.topop.sellevan.ui.mine.setting.view

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import cc.topop.sellevan.R
import cc.topop.sellevan.common.callback.DelayTextWatcher
import cc.topop.sellevan.databinding.ActivityChangeNicknameBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class ModifyUserNickActivity(private val layoutId: Int = R.layout.activity_change_nickname) :
    NewBaseVMActivity<SettingViewModel, ActivityChangeNicknameBinding>() {
    override fun getLayoutId() = layoutId


    override fun initView() {
        mBinding().btnCommit.setOnClickListener { commitNickName(it) }
        // Starts disabled, so an untouched empty field cannot be submitted; only the watcher below
        // turns it back on.
        mBinding().btnCommit.setUnable()
        mBinding().etNickname.addTextChangedListener(object : DelayTextWatcher(100) {
            override fun onTextChangedDelayed(
                s: CharSequence?, start: Int, before: Int, count: Int,
            ) {


            }

            // The commit button is only enabled for a non-blank nickname
            override fun afterTextChangedDelayed(s: Editable?) {
                mBinding().btnCommit.setEnable(!TextUtils.equals("", s.toString().trim()))
            }

            override fun beforeTextChangedDelayed(
                s: CharSequence?, start: Int, count: Int, after: Int,
            ) {

            }

        })

    }

    override fun registerObserver() {
        // Any emission counts as success: the value is ignored, and finish() closes the screen.
        mModel().nickNameModifyRes.observe(this) {
            Toast.makeText(applicationContext, "修改成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun titleInit() {
        initTitle(title = "编辑昵称")
    }

    /**
     * The text is trimmed first. Empty text shows a toast, 1 to 6 characters are sent, and longer
     * text shows a different toast; for example, " abcdefg " trims to 7 characters and is
     * rejected.
     */
    private fun commitNickName(v: View) {
        val nickName = mBinding().etNickname.text.toString().trim()
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(applicationContext, "名字不合规范", Toast.LENGTH_SHORT).show()
        } else if (nickName.length <= 6) {
            mModel().modifyNickName(nickName)
        } else {
            Toast.makeText(applicationContext, "名字太长", Toast.LENGTH_SHORT).show()
        }


    }
}
