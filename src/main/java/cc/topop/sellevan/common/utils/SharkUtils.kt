/*
 * Detects shaking from the accelerometer and runs a callback on every third detected shake. Each
 * shark call creates its own listener, whose timing and position state lives in local variables
 * captured by the closure. It registers that listener with SensorManager and hooks the Application
 * lifecycle. Both the listener and that lifecycle callback are removed once the given activity is
 * destroyed. Calls share nothing except the threshold.
 */
package cc.topop.sellevan.common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import kotlin.math.abs

object SharkUtils {
    /**
     * Compared with the scaled speed computed in onSensorChanged, so a larger value needs a harder
     * shake.
     */
    val SHAKE_THRESHOLD = 600//晃动速度阈值

    /**
     * Registers a new listener on every call and unregisters it when the activity is destroyed.
     */
    fun shark( activity: Activity, sensorChange: () -> Unit ) {
        // Starting at 0 means the first reading always passes the 100 ms gate, but the elapsed
        // time is then the whole epoch time, so its speed is near zero and never counts.
        var lastUpdate = 0L

        var lastX: Float = 0f
        var lastY: Float = 0f
        var lastZ: Float = 0f

        // Counts over-threshold readings for the listener's whole life and is never reset, so the
        // callback fires on the 3rd, 6th, 9th and so on.
        var shaked = 0
        //获取传感器管理对象
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        val listener = object : SensorEventListener{
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }

            override fun onSensorChanged(event:  SensorEvent?) {
                event?.let {
                    if( it.sensor?.type == Sensor.TYPE_ACCELEROMETER ) {
                        val values = it.values

                        val x = values[0]
                        val y = values[1]
                        val z = values[2]

                        val currentTime = System.currentTimeMillis()
                        val previousUpdate = lastUpdate

                        // Readings less than 100 ms after the last accepted one are dropped
                        // entirely, lastX/Y/Z included, so each comparison spans more than 100 ms.
                        if( currentTime - previousUpdate > 100 ) {
                            lastUpdate = currentTime

                            val deltaX = x + y + z - lastX - lastY - lastZ

                            // Example: a change of 12 over a 120 ms gap gives 12 / 120 * 10000 =
                            // 1000, above 600, so it counts; the same change over 250 ms gives 480
                            // and does not.
                            val moveSpeed: Float = abs(deltaX) / (currentTime - previousUpdate) * 10000

                            if( moveSpeed > SHAKE_THRESHOLD ) {
                                shaked++

                                if( shaked % 3 == 0 ) sensorChange()
                            }

                            lastX = x
                            lastY = y
                            lastZ = z
                        }
                    }
                }
            }

        }
        sensorManager.registerListener( listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)

        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyedActivity: Activity) {
                // The identity check means only the activity passed to shark ends this listener,
                // and other activities being destroyed are ignored.
                if (destroyedActivity === activity) {
                    sensorManager.unregisterListener(listener)
                    // This callback removes itself too, so the Application no longer holds the
                    // activity or listener after destruction.
                    app.unregisterActivityLifecycleCallbacks(this)
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }
}
