/*
 * Drives an indoor positioning SDK. startTracking creates the SDK instance once, if bluedot is
 * enabled. The connected callback then emits on buildingSubject, and its subscriber loads the
 * active mall's building with filter parameters. Floor changes feed floorSubject. positionUpdated
 * pairs each coordinate with the latest floor and passes it to publishLocation, waiting when no
 * floor is known yet. The first position also logs how long detection took.
 */
package app.location.indoor

import android.content.Context
import android.graphics.PointF

import com.belongi.citycenter.R
import com.norlavik.library.Indoors
import com.norlavik.library.IndoorsException
import com.norlavik.library.IndoorsFactory
import com.norlavik.library.IndoorsLocationListener
import com.norlavik.library.LocalizationParameters
import com.norlavik.library.callbacks.IndoorsServiceCallback
import com.norlavik.library.callbacks.LoadingBuildingStatus
import com.norlavik.library.model.Building
import com.norlavik.library.model.Zone
import com.norlavik.locator.ContextType
import com.norlavik.shared.Coordinate
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation

import app.injection.AppState

import analytics.events.AnalyticsManager

import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap

class IndoorsLocationProvider(context: Context, private val analyticsHelper: AnalyticsManager) : BaseLocationProvider(context),
    IndoorsLocationListener, IndoorsServiceCallback {


    /**
     * This is assigned only in connected, which runs before buildingSubject emits. So the
     * startTracking subscriber reads it after assignment.
     */
    private lateinit var indoors: Indoors
    /**
     * Keeps the latest floor from changedFloor so positionUpdated can read it synchronously
     * through value.
     */
    private val floorSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private var buildingSubscription: Disposable? = null
    var positionSubscription: Disposable? = null
    private var durationLogged = false
    /**
     * This stays 0 until the building subscriber runs. A position arriving earlier yields a
     * duration in whole epoch seconds, which falls into the 120-second branch.
     */
    private var startTime: Long = 0
    /**
     * Emits true from connected. Being a BehaviorSubject, it still reaches the startTracking
     * subscriber if connected fired before the subscription.
     */
    val buildingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun startTracking() {
        // The guard is set before the bluedot check. If bluedot is disabled, later calls also
        // return without creating the SDK.
        if (this.context2) {
            return
        }
        this.context2 = true
        if (!AppState.isBluedotEnabled) {
            return
        }
        IndoorsFactory.createInstance(
            context,
            context.getString(R.string.indoor_api_key),
            this, false
        )
        // The parameters are built once here and captured by the subscriber lambda below.
        val parameters = LocalizationParameters()
        parameters.setUseStabilizationFilter(true)
        parameters.setBackJumpFilterEnabled(true)
        buildingSubscription =
            buildingSubject.subscribe({
                indoors.registerLocationListener(this)
                indoors.setLocatedCloudBuilding(
                    AppState.ACTIVE_MALL.bluedotBuildingId,
                    parameters,
                    true
                )
                buildingSubscription?.dispose()
                // Detection time is measured from the building request, not from startTracking.
                startTime = System.currentTimeMillis()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

    }

    override fun changedFloor(floor: Int, name: String?) {
        // Besides storing the floor, this releases any fix waiting in a FloorChangeSubscriber.
        floorSubject.onNext(floor)
    }

    override fun buildingLoaded(building: Building?) {
    }

    override fun enteredZones(zones: List<Zone>?) {
    }

    override fun positionUpdated(coordinate: Coordinate?, accuracy: Int) {
        // durationLogged makes the first position, and only that one, log an analytics event.
        if (!durationLogged) {
            durationLogged = true
            // For example, 45 000 ms since the request gives 45.0 seconds.
            val duration: Double = (System.currentTimeMillis() - startTime) / 1000.0
            // Under 120 seconds the duration is logged. Otherwise the user_outside_mall event is
            // sent instead.
            if (duration < 120) {
                analyticsHelper.logFirebaseEvent(
                    "detect_bluedot_duration",
                    HashMap<String, String>().apply {
                        put("durationSeconds", duration.toString())
                    })
            } else {
                analyticsHelper.logFirebaseEvent("user_outside_mall")
            }
        }
        // A null coordinate publishes nothing, though it can still trigger the duration event
        // above.
        coordinate?.apply {
            val callback: (Int) -> Unit = { floor ->
                publishLocation(
                    IndoorLocation(
                        PointF(coordinate.x.toFloat(), coordinate.y.toFloat()),
                        floor, accuracy
                    )
                )
            }
            // If value yields a floor, the fix is published now; otherwise it waits for the next
            // floor from changedFloor, after which FloorChangeSubscriber disposes
            // positionSubscription.
            floorSubject.value?.let {
                callback.invoke(it)
            } ?: run {
                // Dropping any earlier waiting subscription means only the newest coordinate waits
                // for a floor; an older pending fix is discarded.
                positionSubscription?.dispose()
                positionSubscription = floorSubject.subscribe(
                    FloorChangeSubscriber(
                        callback,
                        this@IndoorsLocationProvider
                    ),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
            }
        }
    }

    override fun leftBuilding(building: Building?) {
    }

    override fun loadingBuilding(status: LoadingBuildingStatus?) {
    }

    override fun orientationUpdated(heading: Float) {
    }

    override fun contextUpdated(contextType: ContextType) {
    }

    override fun onError(error: IndoorsException?) {
    }

    override fun buildingLoadingCanceled() {
    }

    /**
     * The SDK instance is fetched only after the service reports it is connected.
     */
    override fun connected() {
        indoors = IndoorsFactory.getInstance()
        indoors.registerLocationListener(this)
        buildingSubject.onNext(true)
    }

    override fun buildingReleased(building: Building?) {
    }

    /**
     * Nothing arrives here; fixes are published directly from positionUpdated.
     */
    override fun handleLocation(location: IndoorLocation) {
    }
}
