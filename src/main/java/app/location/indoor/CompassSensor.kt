/*
 * Reads the device orientation sensor and reports its azimuth, rounded to whole degrees, to one
 * HeadingListener. It reports only when the rounded value differs from the last one seen.
 * Registration with the sensor manager happens in the constructor, at UI delay.
 */
package app.location.indoor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import kotlin.math.roundToInt

class CompassSensor(val context: Context) : SensorEventListener {

    var headingListener: HeadingListener? = null
    /**
     * Starts at -1, so the first reading is reported unless it also rounds to -1.
     */
    var lastHeading = -1

    interface HeadingListener {
        fun onHeading(heading: Float)
    }

    private val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    init {
        // The orientation sensor's values[0] is the azimuth in degrees, the heading read below.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val headingUnfloored = event.values[0]
            // Rounding turns 122.6 and 123.4 into 123, so jitter within the same whole degree
            // triggers no new call.
            val heading: Int = headingUnfloored.roundToInt()
            if (heading != lastHeading) {
                val headingFloat = heading.toFloat()
                if (!headingFloat.isNaN()) {
                    headingListener?.onHeading(headingFloat)
                }
                // This updates even when no listener is set, so a listener attached later hears
                // only the next change.
                lastHeading = heading
            }
        }
    }
}
