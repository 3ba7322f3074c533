/*
 * Adds a refreshGachaList signal: once getGachaExtraInfo finishes for the given machines, it posts
 * true so observers can redraw the list.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel

open class BaseGachaViewModel : CollectViewModel() {


  val refreshGachaList = MutableLiveData<Any>()

  fun refreshGachaList(refreshlist: ArrayList<Machine>) {
    getGachaExtraInfo(refreshlist) {
      refreshGachaList.postValue(true)
    }
  }


}
