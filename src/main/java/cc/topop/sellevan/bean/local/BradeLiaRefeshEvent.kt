/*
 * An empty class; its instances carry no data beyond their type.
 */
package cc.topop.sellevan.bean.local

class BradeLiaRefeshEvent
