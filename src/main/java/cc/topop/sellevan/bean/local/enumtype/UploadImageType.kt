/*
 * Upload image kinds; Avatar is the sole entry and carries the string "avatar".
 */
package cc.topop.sellevan.bean.local.enumtype

enum class UploadImageType(val value: String) {
    Avatar("avatar");
}
