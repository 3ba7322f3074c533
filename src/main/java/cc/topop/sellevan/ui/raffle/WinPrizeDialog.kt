package cc.topop.sellevan.ui.raffle

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user which prize they won in a finished raffle.
 */
class WinPrizeDialog(private val context: Context) {
    private var prize: String = ""

    fun setPrize(prize: String): WinPrizeDialog {
        this.prize = prize
        return this
    }

    fun showDialog() {
        AlertDialog.Builder(context)
            .setTitle("恭喜中奖")
            .setMessage(prize)
            .setPositiveButton("好的", null)
            .show()
    }
}
