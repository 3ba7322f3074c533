/*
 * Banner value with a mutable url and title. Equality and hashCode both use the two fields, and a
 * null field equals only null.
 */
package cc.topop.sellevan.bean.local

open class BizerBannerBean(url: String?, title: String?) {
    open var url: String? = url
    var title: String? = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as BizerBannerBean
        // Returns false when the urls differ, with two null urls counting as equal. Otherwise the
        // titles decide.
        return if (if (url != null) url != that.url else that.url != null) false else title == that.title
    }

    override fun hashCode(): Int {
        var result = if (url != null) url.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "BizerBannerBean{" +
            "url='" + url + '\'' +
            ", title='" + title + '\'' +
            '}'
    }
}
