package cc.topop.sellevan.bean.responsebean

data class DescribeMachineContainer(
    var boxes: MutableList<Box>? = null,
    var totalBoxes: MutableList<OuQiClassifyBox>? = null
)
