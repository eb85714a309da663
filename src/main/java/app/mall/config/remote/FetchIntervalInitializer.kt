package app.mall.config.remote

import app.mall.config.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Written as a function type so it can be passed wherever an
 * (FirebaseRemoteConfigSettings.Builder) -> Unit is expected.
 */
internal object FetchIntervalInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {

  /**
   * Sets the default minimum fetch interval on the remote config settings.
   */
  override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
    settings.setMinimumFetchIntervalInSeconds(RemoteConfigDefaults.CACHE_EXPIRATION_SECONDS)
  }
}
