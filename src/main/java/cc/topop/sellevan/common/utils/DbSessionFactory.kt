/*
 * Opens a named database and returns a new session on it. Each call builds a fresh helper,
 * writable database and master.
 */
package cc.topop.sellevan.common.utils

import android.content.Context

import k.DaoMaster
import k.DaoSession

object DbSessionFactory {

    fun createHistoryDession(context: Context): DaoSession {
        return createDaoSession(context, "history-db")
    }
    private fun createDaoSession(ctx: Context, dbName: String): DaoSession {
        val helper = DaoMaster.DevOpenHelper(ctx, dbName, null)
        // Opening writableDatabase creates the file when it does not yet exist.
        val db = helper.writableDatabase
        val daoMaster = DaoMaster(db)
        return daoMaster.newSession()
    }
}
