/*
 * An empty class that declares no fields, arguments or methods.
 */
package cc.topop.sellevan.bean.local

class NickName
