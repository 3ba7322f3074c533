/*
 * Groups boxes and described machines; only totalBoxes may be null.
 */
package cc.topop.sellevan.bean.responsebean

data class DescribeMachineContainer(
    var boxes: MutableList<OuQiClassifyBox> = mutableListOf(),
    var totalBoxes: MutableList<OuQiClassifyBox>? = null,
    var machines: MutableList<DescribeMachine> = mutableListOf()
)
