/*
 * Sealed page-level UI effects, so a when can list all five cases without else; Error wraps the
 * Throwable.
 */
package cc.topop.sellevan.common.mvi_core

sealed class BasePageEffect : UIEffect {

    //用于默认值
    object Empty : BasePageEffect()
    //开启加载弹窗
    object ShowLoading : BasePageEffect()
    //关闭加载弹窗
    object CloseLoading : BasePageEffect()

    object Success : BasePageEffect()
    data class Error(val error: Throwable) : BasePageEffect()
}
