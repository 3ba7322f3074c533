package cc.topop.sellevan.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in dialog names the month in Chinese numerals (TransferUtils.ToCH). */
class TransferUtilsTest {

    @Test
    fun roundHundredsAndThousandsEndWithoutZero() {
        assertEquals("一百", TransferUtils.ToCH(100))
        assertEquals("二千", TransferUtils.ToCH(2000))
        assertEquals("三萬", TransferUtils.ToCH(30000))
        assertEquals("一百零五", TransferUtils.ToCH(105))
    }
}
