/*
 * Shows a bottom popup poster for the user's toy shop and lets the user share it to WeChat or save
 * it to the gallery. The layout is bound in onCreate. When the popup is shown, it requests the
 * shop list. When the view model's LiveData emits, bindToys fills a three-column grid and a
 * footer, and only then does toGetMiniCode download the mini code image into that footer. Both
 * share actions render shareContentLayout to a bitmap, so they capture whatever the poster shows
 * at that moment.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.showTipsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.databinding.FragmentPosterBinding
import cc.topop.sellevan.ui.bradelia.adapter.MyToysStoreAdapter
import cc.topop.sellevan.ui.jishou.FleaViewModel

import com.bumptech.glide.Glide
import com.drake.net.Get
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.account.UserSession

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import wxshare.ShareHelper

@QAPMInstrumented
class PosterFragment(context: Context, val showType: PosterShowType) : BottomPopupView(context),View.OnClickListener{

    /**
     * Bound in onCreate from popupImplView, so any access before onCreate throws.
     */
    lateinit var binding: FragmentPosterBinding
    /**
     * TYPE_CREATE_POSTER changes the title and hides the sell tip and the store link; any other
     * value keeps the layout defaults and wires the store link.
     */
    enum class PosterShowType(val type:Int){
        TYPE_SELL_SUCCESS(1),TYPE_CREATE_POSTER(2)
    }

    /**
     * Stays null until bindToys runs, and the WeChat share does nothing while it is null.
     */
    private var shareData: ShareData? = null
    /**
     * Created in bindToys from the footer view, then filled by toGetMiniCode.
     */
    private var resultImageView: ImageView? = null// 二维码图片view

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_poster
    }

    private val viewModel: FleaViewModel = FleaViewModel()

    private fun initView() {
        // 根据显示类型统一进行设置相关view显示
        if(showType == PosterShowType.TYPE_CREATE_POSTER){
            binding.tvDialogTitle.text = "生成海报"
            binding.tvDialogSellTip.gone()
            binding.tvToGoMyToysStore.gone()
        }else{
            binding.tvToGoMyToysStore.setOnClickListener { goToMyToysStore(it) }
        }
        binding.ivClose.setOnClickListener(::onCloseClicked)
        binding.ivShareWechat.setOnClickListener(this)
        binding.ivShareDownload.setOnClickListener(this)
        binding.tvShareWechat.setOnClickListener(this)
        binding.tvShareDownload.setOnClickListener(this)
        // Only the WeChat buttons depend on the app being installed; download stays available.
        if (WeChatUtils.isWeChatAppInstalled(context)){
            binding.ivShareWechat.visibility = View.VISIBLE
            binding.tvShareWechat.visibility = View.VISIBLE
        }else{
            binding.ivShareWechat.visibility = View.GONE
            binding.tvShareWechat.visibility = View.GONE
        }
        // Registering these views makes them clickable, and onClick matches neither id, so taps on
        // the card or the loading overlay are consumed instead of reaching rootContent, which
        // dismisses.
        binding.content.setOnClickListener(this)
        binding.rootContent.setOnClickListener(::onRootClicked)
        binding.posterLoading.setOnClickListener(this)
    }
    private fun goToMyToysStore(v: View){
        DIntent.showMyToysStoreActivity(context)
        dismiss()
    }

    private fun onCloseClicked(v: View){
        dismiss()
    }

    private fun onRootClicked(v: View){
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = FragmentPosterBinding.bind(popupImplView)
        initView()
    }

    override fun onShow() {
        super.onShow()
        // Requests page 0; the result arrives through fleaShopListRes below.
        viewModel.getBradeLiaShopList(0)
        viewModel.fleaShopListRes.observe(this,  {
            // bindToys must run first because it creates resultImageView, which toGetMiniCode's
            // collector dereferences.
            bindToys(it!!)
            toGetMiniCode()
        })
    }

    // 进行生成图片操作
    fun savePosterToGallery(){
        // Renders the layout as currently drawn, so products or a mini code that has not loaded
        // yet is missing from the image.
        val conversionBitmap = GlobalUtils.viewConversionBitmap(binding.shareContentLayout)
        BitmapUtil.saveImageToGallery(conversionBitmap) {
            ToastUtils.showShortToast("保存成功")
            dismiss()
        }
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_share_wechat,R.id.tv_share_wechat->{
                shareData?.let {
                    // Sends the same rendered bitmap as the download to a WeChat chat session;
                    // shareData only gates the call and none of its fields are used.
                    ShareHelper.getInstance(AppActivityManager.currentActivity()).shareImage(GlobalUtils.viewConversionBitmap(binding.shareContentLayout), SendMessageToWX.Req.WXSceneSession)
                }
            }
            R.id.iv_share_download,R.id.tv_share_download->{
                // The first lambda runs when permission is granted, the second when it is denied.
                PermissionUtils.requestPermission(
                    { savePosterToGallery() }, { ToastUtils.showShortToast("请授予存储权限") })
            }
        }
    }

    private fun toGetMiniCode() {
        lifecycleScope.launch {
            // Downloads to a file with this name, and the emitted File is what the collector
            // loads.
            Get<File>("/v1/fleaMarket/miniCode"){
                setDownloadFileName("shopMiniCode.jpg")
            }.asFlow()
                .flowOn(Dispatchers.IO)
                .onStart {
                    // The trailing flowOn(Main) runs onStart, onCompletion and catch on the main
                    // thread, while the request above them runs on IO.
                    binding.posterLoading.visible()
                }.onCompletion {
                    binding.posterLoading.gone()
                }.catch {
                    // onCompletion already hides the overlay on failure too; catch adds the error
                    // tip.
                    binding.posterLoading.gone()
                    context.showTipsPop("网络异常请稍后再试")
                }.flowOn(Dispatchers.Main)
                .collect {
                    Glide.with(resultImageView!!)
                        .load(it).into(resultImageView!!)
                }
        }
    }

    private fun bindToys(myBradeLiaToys: MyBradeLiaToys) {
        this.shareData = myBradeLiaToys.share_data
        // With at most six products, the grid fills at most two rows of three.
        binding.llPosterList.layoutManager = GridLayoutManager(activity, 3)
        binding.llPosterList.addItemDecoration(
            GridItemDecoration.Builder(activity).color(resources.getColor(R.color.white)).setHor(true).setSpecialFirstLine(true).setDrawFirstTopLine(true).size(resources.getDimension(R.dimen.dp_6).toInt()).build()
        )
        val adapter = MyToysStoreAdapter()
        binding.llPosterList.adapter = adapter
        val headView = LayoutInflater.from(context).inflate(R.layout.layout_poster_list_footer, null)
        resultImageView = headView.findViewById<ImageView>(R.id.iv_result)
        // If the nickname is null, Kotlin string concatenation produces the literal text null
        // before the suffix.
        headView.findViewById<TextView>(R.id.tv_name)!!.text = UserSession.userLiveData().value?.nickname+"的玩具店"
        LoadImageUtils.loadImage(headView.findViewById<ImageView>(R.id.head_view)!!,myBradeLiaToys.shop_detail!!.avatar)
        adapter.addFooterView(headView)
         // Caps the grid at six items: 9 products show the first 6, while 4 products show all 4.
         adapter.setNewData(if (myBradeLiaToys.products!!.size>6)myBradeLiaToys.products!!.subList(0,6) else myBradeLiaToys.products)
    }

}
