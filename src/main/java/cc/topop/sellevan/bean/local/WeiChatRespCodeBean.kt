/*
 * Immutable wrapper that carries a single response code string.
 */
package cc.topop.sellevan.bean.local

class WeiChatRespCodeBean(val code: String)
