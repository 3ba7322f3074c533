/*
 * Full-screen popup that shows one text and closes when its button or content area is tapped. The
 * text is copied into the view only once, in onCreate after the layout is bound, so setText must
 * be called before the popup is first shown.
 */
package cc.topop.sellevan.ui.playegg.view

import android.content.Context
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.databinding.LayoutGachaponProBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class GachaponProDialog(contex: Context) : FullScreenPopupView(contex){

    /**
     * Set in onCreate, and reading it earlier throws.
     */
    lateinit var binding:LayoutGachaponProBinding

    private var text:String = ""

    private fun initView() {
        binding.commonBtn.setOnClickListener(::onCommonBtnClick)
        binding.proContent.setOnClickListener(::onProContentClick)
        // Consume taps on the top image without dismissing the dialog
        binding.proImgBgTop.setOnClickListener{

        }
        binding.proText.text = text
    }

    private fun onCommonBtnClick(view: View?) {
        dismiss()
    }

    private fun onProContentClick(view: View?) {
        dismiss()
    }

    /**
     * Returns this for chaining.
     */
    fun setText(pro:String):GachaponProDialog{
        this.text = pro
        return this
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutGachaponProBinding.bind(popupImplView)
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_gachapon_pro

}
