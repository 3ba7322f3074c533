/*
 * Binds each achievement task to one banner page. A page shows a level title, the task name, a
 * status-dependent button image, a horizontal strip of prize images, and a task image that is
 * dimmed unless the task is selected. Glide loads the task image as a bitmap, then
 * GreyBitmapRequestListener reworks it off the main thread using the task's progress ratio and
 * sets it on the view itself. The pending work is kept as a view tag so the next bind of a reused
 * page can cancel it first. Button and prize clicks go out through listeners that callers set with
 * the chained setters.
 */
package cc.topop.sellevan.ui.mine.cjzx

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.AchieveListRes
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * topDatas is handed to the base adapter as its item list, and title prefixes every level label.
 */
class AchieveDialogBannerAdapter(var topDatas: ArrayList<AchieveListRes.TaskX>, val title: String) : BannerAdapter<AchieveListRes.TaskX, BaseViewHolder>(topDatas) {
    override fun onBindView(holder: BaseViewHolder, data: AchieveListRes.TaskX, position: Int, size: Int) {
        // Selection drives three things on this page: showGroup visibility here, the image opacity
        // below (1 versus 0.4) and the fade-in at the end.
        holder.setGone(R.id.showGroup, data.isSelected)
        setAchiDatas(data, holder)
        val acImg = holder.getView<ImageView>(R.id.achiBannerImg)
        if (data.isSelected) {
            acImg.alpha = 1f
        } else {
            acImg.alpha = 0.4f
        }

        (acImg.getTag(R.id.achiBannerImg) as? Disposable)?.dispose()
        // Glide loads the raw bitmap, but the listener both processes it and sets it. Any
        // processing left from an earlier bind is disposed through the achiBannerImg tag just
        // before this request, so its result cannot overwrite this task's image.
        Glide.with(acImg)
                .asBitmap()
                .load(data.task_img)
                .listener(GreyBitmapRequestListener(data, acImg))
                .into(acImg)

        if (data.isSelected) {
            // Only the selected page fades its content in from fully transparent over 800 ms, and
            // it does so on every bind.
            val alphaAnim = ObjectAnimator.ofFloat(holder.getView<View>(R.id.bannerContent), "alpha", 0f, 1f)
            alphaAnim.setDuration(800)
            alphaAnim.start()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_achieve_dialog_banner, parent, false)
        // Replaces the inflated params with plain MATCH_PARENT ones so each page fills the
        // banner's page area in both directions.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder(view)

    }

    /**
     * Turns the loaded bitmap into the shown image for one task; one instance is made per bind,
     * holding that task and its view.
     */
    class GreyBitmapRequestListener(private val task: AchieveListRes.TaskX, private val imageView: ImageView) : RequestListener<Bitmap> {
        private fun emitGreyBitmap(res: Bitmap, data: AchieveListRes.TaskX, emitter: ObservableEmitter<Bitmap>) {
            // The ratio is progress over target, e.g. curr_progress 3 and finish_number 10 pass
            // 0.3; when the utility returns null, the unmodified bitmap is emitted instead.
            val bitmap = BitmapUtil.convertGreyImg(res, (data.curr_progress.toFloat()) / (data.finish_number.toFloat()))
            if (bitmap == null) {
                emitter.onNext(res)
            } else {
                emitter.onNext(bitmap)
            }
        }

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The conversion runs on the io scheduler and the result is set on the main thread;
            // the subscription is stored as the view's tag so the next onBindView can dispose it.
            imageView.setTag(R.id.achiBannerImg, Observable.create<Bitmap> { emitter -> this@GreyBitmapRequestListener.emitGreyBitmap(resource, this@GreyBitmapRequestListener.task, emitter) }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bitmap -> imageView.setImageBitmap(bitmap) })
            // Returning true tells Glide the resource is handled, so Glide does not put the raw
            // bitmap into the view; the subscription above sets it instead.
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            // Returning true stops Glide's own failure handling on the target, so Glide sets no
            // error drawable.
            return true
        }
    }

    fun setAchiDatas(item: AchieveListRes.TaskX, holder: BaseViewHolder) {
        val name = holder.getView<TextView>(R.id.achieveName)
        val tv1 = holder.getView<TextView>(R.id.achieveTv1)
        val operateBtn = holder.getView<ImageView>(R.id.achieveDialogBtn)
        val recy = holder.getView<RecyclerView>(R.id.achieveDialogRecy)
        // The label is title followed directly by "Lv." and the level, e.g. title T and level 3
        // give "TLv.3".
        name.text = title + "Lv." + item.level
        tv1.text = item.task_name
        // Status 0 and 1 each select their own button image; every other value shares the third.
        when (item.status) {
            0 -> {
                operateBtn.setImageResource(R.mipmap.icon_achieve_dialog_qjs)
            }
            1 -> {
                operateBtn.setImageResource(R.mipmap.icon_achieve_dialog_lqjl)
            }
            else -> {
                operateBtn.setImageResource(R.mipmap.icon_achieve_dialog_qxy)
            }
        }
        // The field is read while binding, so setBtnClickListener must be called before pages bind
        // for them to use it.
        operateBtn.setOnClickListener(btnClickListener)
        // The prize strip's adapter is created only on the first bind of this view; later binds
        // reuse it and just swap in the new task's prize list.
        if (recy.adapter == null) {
            recy.layoutManager = LinearLayoutManager(recy.context, LinearLayoutManager.HORIZONTAL, false)
            recy.adapter = object : BaseQuickAdapter<AchieveListRes.PrizeItem, BaseViewHolder>(R.layout.prize_achieve_dialog_recy_item, item.prize_items) {
                override fun convert(helper: BaseViewHolder, item: AchieveListRes.PrizeItem?) {
                    if (item != null) {
                        LoadImageUtils.loadImage(helper.getView(R.id.achieveImg), item.item_image)
                        helper.setText(R.id.achieveTips, item.item_title)
                    }
                }
            }.apply {
                // The handler reads the adapter's current data, so after setNewData it reports the
                // images of the task now bound, together with the tapped position.
                setOnItemClickListener { adapter, view, position ->
                    val list = ArrayList<String>()
                    for (rese in this.data) {
                        list.add(rese.item_image)
                    }
                    // Unlike the button listener, this one is read at click time, so it can be set
                    // after binding; while it is null, taps do nothing.
                    prizeClickListener?.onPrizeClick(list, position)
                }
            }
        } else {
            @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
            val adapter = recy.adapter as BaseQuickAdapter<AchieveListRes.PrizeItem, BaseViewHolder>
            adapter.setNewData(item.prize_items)
        }
    }

    interface PrizeClickListener {
        fun onPrizeClick(list: MutableList<String>, position: Int)
    }

    private var btnClickListener: View.OnClickListener? = null
    fun setBtnClickListener(clicklis: View.OnClickListener): AchieveDialogBannerAdapter {
        this.btnClickListener = clicklis
        return this
    }

    private var prizeClickListener: PrizeClickListener? = null
    fun setPrizeClickListener(clicklis: PrizeClickListener): AchieveDialogBannerAdapter {
        this.prizeClickListener = clicklis
        return this
    }

}
