package app.braze.endpoint

import com.braze.support.BrazeLogger
import app.braze.util.TimeUtils
import app.core.EventPublisher
import app.core.GeofenceNotInitializedLog
import app.core.GeofenceReportGlobalEligibleLog
import app.core.GeofenceReportGlobalSuppressedLog
import app.core.GeofenceReportLog
import app.core.GeofenceReportNeverReportedLog
import app.core.GeofenceReportRequest
import app.core.GeofenceReportTransitionSuppressedLog
import app.core.GeofenceReportTransitionSuppressedText
import app.core.GeofenceTransition
import app.core.GeofenceTransitionFailedLog
import app.core.LocationEventMapper
import app.core.LocationEventRequest
import app.util.putLongPref
import java.util.Locale
import kotlin.concurrent.withLock

/**
 * Handles a geofence transition.
 * If the geofence is enabled for the transition type, the JSON event is sent via the event publisher.
 * Independently of that, we check if the global min interval has passed since the last report and
 * if the geofence's own min interval for the transition type has passed since its last report.
 * If we pass both requirements, then we send the geofence report and mark that geofence as
 * recently-reported.
 *
 * @param geofenceId ID of the transitioning geofence
 * @param transitionType Type of geofence transition
 */
internal class GeofenceTransitionHandler(
    private val geofenceId: String?,
    private val transitionType: GeofenceTransition?,
    private val sdkManager: CardsSubscriber,
) : () -> Unit {
    override fun invoke() {
        // A null or blank id, or a missing transition type, returns with no log and no publish.
        if (geofenceId == null || geofenceId.isBlank() || transitionType == null) {
            return
        }

        val geofenceManager = sdkManager.sdkComponents().geofenceManager

        if (!geofenceManager.isInitialized) {
            BrazeLogger.log(geofenceManager, BrazeLogger.Priority.W, message = GeofenceNotInitializedLog)
            return
        }
        // Locale.US keeps the lowercase result the same in every locale, for example Turkish,
        // where "I" lowercases differently.
        val transitionString = transitionType.toString().lowercase(Locale.US)
        val event = LocationEventMapper.mapEvent(LocationEventRequest(geofenceId, transitionString))
        if (event == null) {
            BrazeLogger.log(geofenceManager, BrazeLogger.Priority.E, message = GeofenceTransitionFailedLog(geofenceId, transitionType))
            return
        }
        // Publishing the event depends only on the geofence's enter or exit flag; the report below
        // is decided separately.
        var transitionEnabled = false
        geofenceManager.lock.withLock {
            val geofence = geofenceManager.getGeofence(geofenceId)
            if (geofence != null) {
                // Any transition other than ENTER or EXIT leaves this false.
                if (transitionType === GeofenceTransition.ENTER) {
                    if (geofence.enterEnabled) {
                        transitionEnabled = true
                    }
                } else if (transitionType === GeofenceTransition.EXIT) {
                    if (geofence.exitEnabled) {
                        transitionEnabled = true
                    }
                }
            }
        }
        if (transitionEnabled) {
            (geofenceManager.eventPublisher as EventPublisher).publish(event)
        }
        var recorded = false
        // If the geofence is not found, no report is made.
        geofenceManager.lock.withLock {
        val geofence = geofenceManager.getGeofence(geofenceId)
        if (geofence != null) {
            val geofenceStorage = geofenceManager.geofenceStorage
            val currentTime: Long = TimeUtils.nowSeconds()
            // Seconds. Last global report at 1000 and now 1300 gives 300; with a global minimum of
            // 300 it passes, because equality is allowed.
            val timeSinceLastGlobalReport = currentTime - geofenceStorage.lastGlobalReportTime
            // Global minimum interval check. If we have recently reported any geofence,
            // the conditions for this geofence reporting will not be met.
            if (geofenceStorage.globalMinIntervalSeconds <= timeSinceLastGlobalReport) {
                // The lowercased transition, an underscore, then the geofence id; this key indexes
                // both lastReportTimes and reportPrefs.
                val key = transitionType.toString().lowercase(Locale.US) + "_" + geofence.id
                // Check the geofence-specific minimum interval for geofence
                val minInterval: Int =
                    if (transitionType == GeofenceTransition.ENTER) {
                        geofence.enterMinIntervalSeconds
                    } else {
                        geofence.exitMinIntervalSeconds
                    }

                // First, check if we haven't have a report for this geofence before.
                if (!geofenceStorage.lastReportTimes.containsKey(key)) {
                    BrazeLogger.log(geofenceStorage, message = GeofenceReportNeverReportedLog(geofence.id, transitionType))
                    recorded = true
                } else {
                    val lastTransitionTime = geofenceStorage.lastReportTimes[key]
                    if (lastTransitionTime != null) {
                        val timeSinceLastGeofenceReport = currentTime - lastTransitionTime
                        // Suppressed while less than minInterval has passed. With an interval of
                        // 60, a last report at 100 and now 150, 50 < 60, so the report is
                        // suppressed.
                        if (minInterval > timeSinceLastGeofenceReport) {
                            BrazeLogger.log(
                                geofenceStorage,
                                message = GeofenceReportTransitionSuppressedLog(
                                    timeSinceLastGeofenceReport,
                                    minInterval,
                                    geofence.id,
                                    transitionType,
                                ),
                            )
                        } else {
                            BrazeLogger.log(
                                geofenceStorage,
                                message = GeofenceReportTransitionSuppressedText(
                                    timeSinceLastGeofenceReport,
                                    minInterval,
                                    geofence.id,
                                    transitionType,
                                ),
                            )
                            recorded = true
                        }
                    } else {
                        // A stored key without a time counts as eligible for reporting
                        recorded = true
                    }
                }

                // If any of the above checks for recording was affirmative, we should (1) update
                // the record in the geofence storage and (2) make a geofence report call.
                if (recorded) {
                    // Per-key and global times get the same currentTime, in memory and in prefs,
                    // so the next checks measure from this report.
                    BrazeLogger.log(
                        geofenceStorage,
                        message = GeofenceReportGlobalEligibleLog(timeSinceLastGlobalReport, geofenceStorage, geofence.id),
                    )
                    // Set the report record's time reported for this specific (geofence, transition-type) pairing
                    // as well as for any reporting globally
                    geofenceStorage.lastReportTimes[key] = currentTime
                    putLongPref(geofenceStorage.reportPrefs, key, currentTime)
                    // Set the global report record
                    geofenceStorage.lastGlobalReportTime = currentTime
                    putLongPref(geofenceStorage.globalReportPrefs, "last_report_global", currentTime)
                }
            } else {
                // Global suppression skips the per-geofence checks, so the per-key time stays
                // unchanged.
                BrazeLogger.log(
                    geofenceStorage,
                    message = GeofenceReportGlobalSuppressedLog(timeSinceLastGlobalReport, geofenceStorage, geofence.id),
                )
            }
        }
        }
        // The report is sent even when the event was not published, because recorded ignores
        // transitionEnabled.
        if (recorded) {
            val eventPublisher = geofenceManager.eventPublisher as EventPublisher
            BrazeLogger.log(eventPublisher, message = ::GeofenceReportLog)
            // The request carries the mapped event and the API client's base URL as read here.
            val request =
                GeofenceReportRequest(eventPublisher.apiClient.baseUrlForRequests, event)
            eventPublisher.publish(request)
        }
    }
}
