package cc.topop.sellevan.ui.topic.generator

import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.ui.widget.DataGenerating
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Picks how a topic's machines become list rows, by the topic's type. Every type known here
 * (and the -1 of a topic opened without one) shows the machines as they come, one row each.
 */
object GeneratorFactory {

    fun create(topicType: Int): DataGenerating<LocalMachine> = MachineRows

    private object MachineRows : DataGenerating<LocalMachine> {
        override fun generate(datas: List<LocalMachine>): MutableList<MultiItemEntity> = datas.toMutableList()
    }
}
