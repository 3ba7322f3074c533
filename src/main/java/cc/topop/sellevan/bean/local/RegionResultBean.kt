/*
 * Holds region data as RegionBean items and as name lists nested one level deeper for province,
 * city and district.
 */
package cc.topop.sellevan.bean.local

class RegionResultBean {
    /**
     * 这里面直接组成数据结构，包括：省 市 区
     */
    var totalBeanItems: ArrayList<RegionBean> = arrayListOf()

    var privienceBeanItems: ArrayList<String> = arrayListOf()
    val cityBeanItems: ArrayList<List<String>> = arrayListOf()
    val distinctBeanItems: ArrayList<List<List<String>>> = arrayListOf()
}
