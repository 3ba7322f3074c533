/*
 * Holds YiFanRecord entries in a list that starts empty.
 */
package cc.topop.sellevan.bean.responsebean

class YiFanDetailRecordResponseBean {
    var yifan_records: MutableList<YiFanRecord> = mutableListOf()
}
