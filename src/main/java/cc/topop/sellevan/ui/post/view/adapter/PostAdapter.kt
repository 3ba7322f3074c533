/*
 * Concrete post list adapter that adds nothing to AbsPostAdapter's binding.
 */
package cc.topop.sellevan.ui.post.view.adapter

open class PostAdapter : AbsPostAdapter()
