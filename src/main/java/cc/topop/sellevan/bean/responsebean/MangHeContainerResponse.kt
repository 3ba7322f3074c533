/*
 * Wraps a nullable list of MangHeMachine entries from a response.
 */
package cc.topop.sellevan.bean.responsebean

data class MangHeContainerResponse(
    val machines: List<MangHeMachine>?
)
