/*
 * A horizontally scrolling row of single-choice tag chips, built from a list of OuQiTag. setData
 * rebuilds one inflated TextView per tag inside mHorLayout. Clicking a chip toggles the selection
 * and reports the chosen tag to mSecondNavTabClick, or null when the chip is deselected.
 * mSelectIndex survives setData calls, so a rebuilt row highlights the same position again.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.OuQiTag

/**
 * @Description    二级导航栏
 */
class SecondNavLaout(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

   /**
    * -1 means no chip is selected; any other value is a child index in mHorLayout.
    */
   var mSelectIndex = -1
   lateinit var mHorLayout: LinearLayout
   var mSecondNavTabClick : OnSecondNavTabClickListener? = null
   var mDefaultMargin = 0

   init {
      mHorLayout = LinearLayout(context)
      // This one dimension serves both as the bottom margin of the row and as the gap between
      // chips.
      mDefaultMargin = resources.getDimension(R.dimen.gacha_interval_medium).toInt()
      mHorLayout.layoutParams = (ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
      setBackgroundResource(R.color.oqs_color_white)
      // -1 is MATCH_PARENT, so the inner row fills the scroll view in both directions.
      val params = FrameLayout.LayoutParams(-1,-1)
      params.topMargin = resources.getDimension(R.dimen.dp_8).toInt()
      params.bottomMargin = mDefaultMargin
      addView(mHorLayout,params)
   }

   private fun getItemView(): TextView?{
      val currentItemView = LayoutInflater.from(context).inflate(R.layout.item_ouqi_second_nav_item, null)
      return currentItemView.findViewById<TextView?>(R.id.tv_item)
   }

   /**
    * 设置导航栏数据
    */
   fun setData(mSecondNavData: List<OuQiTag>?){
      // Null or empty data hides the whole bar but leaves the old chips in place.
      if (mSecondNavData?.isNotEmpty() == true){
         visibility = View.VISIBLE
         mHorLayout.removeAllViews()
         for (index in mSecondNavData.indices) {
            val tag = mSecondNavData[index]
            val currentItemView = getItemView()
            if (index == mSelectIndex) currentItemView?.setBackgroundResource( R.drawable.gacha_shap_ouqi_second_nav_selected) else currentItemView?.setBackgroundResource(R.drawable.gacha_shap_ouqi_second_nav_unselected)
            currentItemView?.text = tag.title
            currentItemView?.setOnClickListener{
               // the previously selected child may be missing, so a failed lookup is ignored
               val clickView = runCatching { mHorLayout?.getChildAt(mSelectIndex) as? TextView }.getOrNull()
               clickView?.setBackgroundResource( R.drawable.gacha_shap_ouqi_second_nav_unselected)
               // Tapping the selected chip again clears the selection and reports null. Tapping
               // another chip moves the highlight, e.g. with index 2 selected, tapping index 4
               // unhighlights 2, highlights 4 and sets mSelectIndex to 4.
               if (mSelectIndex == index){
                  currentItemView?.setBackgroundResource( R.drawable.gacha_shap_ouqi_second_nav_unselected)
                  mSelectIndex = -1
                  mSecondNavTabClick?.onItemClick(null)
               }else{
                  currentItemView?.setBackgroundResource( R.drawable.gacha_shap_ouqi_second_nav_selected)
                  mSelectIndex = index
                  mSecondNavTabClick?.onItemClick(tag)
               }
            }
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The first chip gets the margin on both sides and the others only on the right, so
            // with three chips the outer edges and every gap are each one mDefaultMargin wide.
            if (index == 0){
               params.leftMargin = mDefaultMargin
               params.rightMargin = params.leftMargin
            }else{
               params.leftMargin = 0
               params.rightMargin = mDefaultMargin
            }
            mHorLayout.addView(currentItemView,params)
         }
      }else{
         visibility = View.GONE
      }
   }
}
