/*
 * Holds a compass and fans indoor location fixes out to a replaying subject and a set of
 * listeners. Subclasses start tracking and call publishLocation with each fix. Rounded compass
 * headings go to headingCallback. Compass updates start as soon as an instance is built.
 */
package app.location.indoor

import android.content.Context

import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation

import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.HashSet

/**
 * Base implementation which wraps around some location provider,
 * and publishes events.
 */
abstract class BaseLocationProvider(val context: Context) : CompassSensor.HeadingListener {
    /**
     * Building the sensor registers it for orientation updates at once. The init block below
     * routes its headings to onHeading.
     */
    private val compass = CompassSensor(context)
    /**
     * A BehaviorSubject replays the latest published location to each new subscriber.
     */
    val locationSubject: BehaviorSubject<IndoorLocation> = BehaviorSubject.create()
    /**
     * IndoorsLocationProvider uses this as a once-only guard. It sets the flag on the first
     * startTracking call and returns early on every later call.
     */
    protected var context2 = false
    /**
     * Because this is a set, a listener added twice is notified once per fix.
     */
    val listeners = HashSet<LocationListener2>()
    /**
     * When this is null, headings are dropped.
     */
    var headingCallback: ((Float) -> Unit)? = null

    init {
        compass.headingListener = this
    }

    abstract fun startTracking()

    protected abstract fun handleLocation(location: IndoorLocation)

    /**
     * Publishes the location to the subject and the listeners, unless a coordinate is NaN.
     */
    protected fun publishLocation(location: IndoorLocation) {
        if (location.point.x.isNaN() || location.point.y.isNaN()) {
            return
        }
        locationSubject.onNext(location)
        listeners.forEach {
            // The log line is written once per listener, so nothing is logged when the set is
            // empty.
            Timber.d("IndoorLocation ${location.point}")
            it.onLocation(location)
        }
    }

    interface LocationListener2 {
        fun onLocation(location: IndoorLocation)
    }

    override fun onHeading(heading: Float) {
        headingCallback?.invoke(heading)
    }

}
