/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package cc.topop.sellevan.bean.responsebean

class PageConfigInfoResponseBean {
}
