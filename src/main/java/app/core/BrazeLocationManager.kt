/*
 * Records location fixes as analytics events and asks Android for one-off location updates
 * delivered as broadcasts. recordLocation maps a BrazeLocation to an event and passes it to the
 * manager's logEvent. requestSingleLocationUpdate sends each update to BrazeActionReceiver. The
 * provider set starts as passive plus network and is replaced in init when a custom list is
 * configured.
 */
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import app.braze.endpoint.configuration.AppConfigurationProvider
import app.braze.endpoint.configuration.AppConfigurationProvider.ConfigurationKey.CUSTOM_LOCATION_PROVIDERS_LIST_KEY
import app.braze.endpoint.support.IntentUtils
import app.braze.endpoint.support.SdkLogger.Level
import app.braze.endpoint.support.SdkLogger.log
import com.appboy.enums.LocationProviderName
import com.braze.receivers.BrazeActionReceiver
import java.util.EnumSet
import java.util.concurrent.TimeUnit

class BrazeLocationManager(
  private val context: Context,
  private val brazeManager: BrazeManager,
  private val appConfigurationProvider: AppConfigurationProvider
) : LocationComponent {
  private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
  /**
   * Default providers, kept unless configuration supplies a non-empty custom list.
   */
  private var locationProviders = EnumSet.of(LocationProviderName.PASSIVE, LocationProviderName.NETWORK)

  override fun recordLocation(location: BrazeLocation): Boolean {
    return try {
      // A null event from the mapper logs nothing but still returns true; any exception thrown
      // here, including from the cast, returns false.
      LocationEventMapper.createLocationEvent(location)?.let { (brazeManager as BrazeManagerImpl).logEvent(it) }
      true
    } catch (e: Exception) {
      log(Level.E, e) { LocationRecordedLogFailure() }
      false
    }
  }

  fun requestSingleLocationUpdate(provider: String) {
    val intent = Intent("com.appboy.action.receiver.SINGLE_LOCATION_UPDATE")
      .setClass(context, BrazeActionReceiver::class.java)
    // A fixed request code of 0 and the same intent make repeated calls reuse one PendingIntent,
    // updated in place.
    val pendingIntent =
      PendingIntent.getBroadcast(context, 0, intent, IntentUtils.getDefaultPendingIntentFlags() or PendingIntent.FLAG_UPDATE_CURRENT)
    locationManager.requestSingleUpdate(provider, pendingIntent)
  }

  /**
   * Runs after the property initializers above it, so a configured list overwrites the default
   * rather than being overwritten.
   */
  init {
    if (appConfigurationProvider.getGenericEnumSetFromStringSet(LocationProviderName::class.java, CUSTOM_LOCATION_PROVIDERS_LIST_KEY)
        .isNotEmpty()
    ) {
      locationProviders =
        appConfigurationProvider.getGenericEnumSetFromStringSet(LocationProviderName::class.java, CUSTOM_LOCATION_PROVIDERS_LIST_KEY)
      log(Level.V) { "Using location providers: $locationProviders" }
    }
  }

  companion object {
    private val tenMinutesMillis = TimeUnit.MINUTES.toMillis(10)
  }
}
