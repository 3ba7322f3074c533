package cc.topop.sellevan.ui.home

/**
 * The FilterKey keys of the filter configs that have no tag of their own: the default list, the
 * consignment (flea market) list and the home list. FilterConfigManager caches each config under
 * its key (memory, a serialized file and a timestamp).
 */
object FilterDefaults {

    const val bradeLiaKey = "filter_config_bradelia"

    fun defaultValue(): String = "filter_config_default"

    fun homeFilterKey(): String = "filter_config_home"
}
