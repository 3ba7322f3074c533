package cc.topop.sellevan.ui.recommend.view.adapter

import cc.topop.sellevan.common.callback.OnFilterSelectListener
import cc.topop.sellevan.common.callback.OnSortSelectListener

/** What the sort/filter bar of the recommend list reports to: both its filter and its sort choices. */
interface SortFilterCallback : OnFilterSelectListener, OnSortSelectListener
