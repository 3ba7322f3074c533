/*
 * Shows a newcomer check-in screen: days before day 7 appear in a three-column grid, and the day-7
 * box has its own horizontal prize list and claim button. initView builds the presenter and both
 * adapters, starts the first load and wires pull-to-refresh and click handling. The view callbacks
 * onBoxesLoaded and onDrawResult both end in showBoxes, which splits the cached boxes between the
 * two sections. Prize clicks from both adapters go to the public mDay7ProductClickListener, which
 * may be null.
 */
package cc.topop.sellevan.ui.noob.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.DrawStatus
import cc.topop.sellevan.bean.responsebean.RafflePrize
import cc.topop.sellevan.bean.responsebean.SignBox
import cc.topop.sellevan.bean.responsebean.SignBoxPrizes
import cc.topop.sellevan.bean.responsebean.SignInBoxs
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.common.utils.drawable.CheckInBackgrounds
import cc.topop.sellevan.ui.noob.contract.CheckInPresenter
import cc.topop.sellevan.ui.noob.contract.CheckInView
import cc.topop.sellevan.ui.noob.model.CheckInModel
import cc.topop.sellevan.ui.noob.presenter.CheckInPresenterImpl
import cc.topop.sellevan.ui.noob.adapter.Day7ProductClickListener
import cc.topop.sellevan.ui.noob.adapter.NoobCheckInDay7PrizeAdapter
import cc.topop.sellevan.ui.noob.adapter.NoobCheckInPrizeAdapter
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshLayout
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

class NoobCheckInFragment : BaseLazyFragment(), CheckInView {

    lateinit var mPresenter: CheckInPresenter
    lateinit var mAdapter: NoobCheckInPrizeAdapter
    lateinit var mDay7Adapter: NoobCheckInDay7PrizeAdapter
    var mDay7ProductClickListener: Day7ProductClickListener? = null

    /**
     * Cache of the last loaded boxes, null until onBoxesLoaded runs. A draw result arriving before
     * that only shows the prize dialog and redraws nothing.
     */
    private var signInBoxs: SignInBoxs? = null
    /**
     * Day that splits the grid from the day-7 section. A box with checkin_days above this value
     * appears in neither section.
     */
    private val targetDay = 7

    override fun getLayoutId(): Int {
        return R.layout.fragment_noob_checkin
    }

    override fun initView() {
        super.initView()
        mPresenter = CheckInPresenterImpl(this, CheckInModel())
        mAdapter = NoobCheckInPrizeAdapter()
        mDay7Adapter = NoobCheckInDay7PrizeAdapter()

        // Both adapters already exist at this point, so showBoxes can fill them even if the load
        // answers before the lists are set up below.
        loadCheckInData()

        view!!.findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.setOnRefreshListener { loadCheckInData() }

        view!!.findViewById<RecyclerView>(R.id.rv_prize)!!.apply {
            layoutManager = GridLayoutManager(this@NoobCheckInFragment.context, 3)
            addItemDecoration(
                GridItemDecoration.Builder(this@NoobCheckInFragment.context)
                    .setHor(true)
                    .color(this@NoobCheckInFragment.resources.getColor(android.R.color.transparent))
                    .size(this@NoobCheckInFragment.resources.getDimension(R.dimen.dp_8).toInt())
                    .build()
            )
            adapter = mAdapter
        }
        // Only the tv_get child starts a draw, and only when the box's draw status allows it. Any
        // failure, such as a failed cast of the item, is swallowed, so the tap does nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_get) {
                try {
                    val box = adapter.getItem(position) as SignBox
                    if (box.draw_status.isCanDraw) {
                        mPresenter.drawCheckInBox(box.checkin_days)
                    }
                } catch (e: Throwable) {
                }
            }
        }
        // Reads mDay7ProductClickListener when the click happens, so a listener assigned after
        // initView still gets the click.
        mAdapter.mDay7ProductClickListener = object : Day7ProductClickListener {
            override fun onClick(position: Int, prize: RafflePrize) {
                mDay7ProductClickListener?.onClick(position, prize)
            }
        }

        view!!.findViewById<RecyclerView>(R.id.rv_day7_prize_boxs)!!.apply {
            layoutManager = LinearLayoutManager(this@NoobCheckInFragment.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                GridItemDecoration.Builder(this@NoobCheckInFragment.context)
                    .setHor(false)
                    .color(this@NoobCheckInFragment.resources.getColor(android.R.color.transparent))
                    .size(this@NoobCheckInFragment.resources.getDimension(R.dimen.dp_5).toInt())
                    .build()
            )
            adapter = mDay7Adapter

            mDay7Adapter?.mDay7ProductClickListener = object : Day7ProductClickListener {
                override fun onClick(position: Int, prize: RafflePrize) {
                    mDay7ProductClickListener?.onClick(position, prize)
                }
            }
        }

        LoadImageUtils.loadImage(
            view!!.findViewById<ImageView>(R.id.riv_mystery_prize)!!,
            R.mipmap.gacha_icon_noob_mystery_prize
        )

        view!!.findViewById<View>(R.id.v_prizes_bg)!!.background = CheckInBackgrounds.getPrizesBackground(context)

        view!!.findViewById<TextView>(R.id.tv_prize_box_index)!!.background =
            CheckInBackgrounds.getBoxIndexBackground(context)

        view!!.findViewById<TextView>(R.id.tv_commit_day7_prize)!!.background =
            CheckInBackgrounds.getCommitBackground(context)
    }

    /**
     * Updates the cached boxes in place instead of reloading them from the presenter.
     */
    override fun onDrawResult(mSignBoxPrizes: SignBoxPrizes, checkinDays: Int) {
        mSignBoxPrizes.box_prizes?.let {
            context?.asActivity()?.showNoticeAltDlg(it)
        }
        // Marks every box whose day matches as already received. For example, drawing day 3
        // changes the box with checkin_days 3, and the redraw below shows the new status.
        signInBoxs?.boxs?.let {
            it.forEach { box ->
                if (box.checkin_days == checkinDays) box.draw_status =
                    DrawStatus.STATUS_ALREADY_RECEIVED
            }
        }
        signInBoxs?.let {
            showBoxes(it)
        }
    }

    override fun onBoxesLoaded(boxs: SignInBoxs) {
        // Stops the refresh indicator after both the first load and a pull-to-refresh.
        finishRefresh(view!!.findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
        signInBoxs = boxs
        showBoxes(boxs)
    }

    private fun loadCheckInData() = mPresenter.loadSignInBoxs()

    private fun showBoxes(boxs: SignInBoxs) {
        var boxDay7: SignBox? = null

        // boxes before the target day fill the grid; the target-day box is shown on its own
        mAdapter.setNewData((boxs.boxs as ArrayList<SignBox>)
            .filterTo(ArrayList()) {
                // With days 1 to 7, the grid gets days 1 to 6 and the day-7 box is kept aside for
                // its own section.
                if (it.checkin_days < targetDay) {
                    return@filterTo true
                } else {
                    if (it.checkin_days == targetDay) {
                        // If more than one box has day 7, the last one in the list is the one
                        // shown.
                        boxDay7 = it
                    }
                    return@filterTo false
                }
            })


        // When there is no day-7 box, null is passed, which leaves that list without data.
        mDay7Adapter.setNewData(boxDay7?.box_prizes)

        // Without a context, the claim button keeps its previous text, background and enabled
        // state.
        context?.let {
            val showText =
                boxDay7?.draw_status?.getShowText(it, boxDay7?.checkin_days ?: 7, true)
            view!!.findViewById<TextView>(R.id.tv_commit_day7_prize)!!.text = showText?.first
            view!!.findViewById<TextView>(R.id.tv_commit_day7_prize)!!.background = showText?.second
            // A disabled view gets no clicks, so a listener left over from an earlier render
            // cannot start a draw.
            if (boxDay7?.draw_status?.isCanDraw == true) {
                view!!.findViewById<TextView>(R.id.tv_commit_day7_prize)!!.isEnabled = true
                view!!.findViewById<TextView>(R.id.tv_commit_day7_prize)!!.setOnClickListener {
                    // Reads boxDay7 when the click happens, which is the box from this render.
                    mPresenter.drawCheckInBox(boxDay7?.checkin_days ?: 7)
                }
            } else {
                view!!.findViewById<TextView>(R.id.tv_commit_day7_prize)!!.isEnabled = false
            }
        }
    }
}
