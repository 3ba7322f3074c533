/*
 * Receives each string from a flow, hides the activity's loading indicator and writes the string
 * into its result text view.
 */
package cc.topop.sellevan.test.view

import android.widget.TextView

import cc.topop.sellevan.R

import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val activity: TestApp2Activity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.dismissLoading()
        activity.findViewById<TextView>(R.id.resultText)!!.text = value
    }
}
