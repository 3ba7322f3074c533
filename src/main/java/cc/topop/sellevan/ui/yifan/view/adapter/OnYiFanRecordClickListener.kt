package cc.topop.sellevan.ui.yifan.view.adapter

import cc.topop.sellevan.bean.responsebean.YiFanRecord

/** A tap on one row of the yifan record strip (YiFanRecordAdapter). */
interface OnYiFanRecordClickListener {
    fun onClickItem(yiFanRecord: YiFanRecord?)
}
