/*
 * A class with no fields or methods, so it carries no data.
 */
package cc.topop.sellevan.bean.responsebean

class CabinetLevels
