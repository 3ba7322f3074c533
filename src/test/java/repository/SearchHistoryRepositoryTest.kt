package repository

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.OqsDataBase
import cc.topop.sellevan.data.db.entity.SearchHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Search history (the search screen's job): a keyword searched again is kept once, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryRepositoryTest {

    @Test
    fun repeatedKeywordIsKeptOnceAndComesFirst() {
        val app = RuntimeEnvironment.getApplication()
        DataBaseUtils.init(app)
        val scope = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope
        val keywords = { runBlocking { OqsDataBase.getDatabase(app).getSearchHistoryDao().getAll().map { it.keyword } } }
        for ((word, expected) in listOf("盲盒" to listOf("盲盒"), "扭蛋" to listOf("扭蛋", "盲盒"), "盲盒" to listOf("盲盒", "扭蛋"))) {
            DataBaseUtils.searchHistoryRepository.updateOrInsertGachaInfo(scope, SearchHistory(word))
            val end = System.currentTimeMillis() + 5000
            while (keywords() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
            assertEquals(expected, keywords())
        }
    }
}
