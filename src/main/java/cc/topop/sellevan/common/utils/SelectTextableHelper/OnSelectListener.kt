/*
 * Single-method callback that receives the selected text content as a CharSequence.
 */
package cc.topop.sellevan.common.utils.SelectTextableHelper

interface OnSelectListener {
    /**
    选择节点改变监听器
     * 参数回复选中的文本内容
     */
    fun onTextSelected(content : CharSequence)
}
