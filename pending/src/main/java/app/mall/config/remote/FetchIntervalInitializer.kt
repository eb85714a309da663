package app.mall.config.remote

import app.mall.config.RemoteConfigDefaults
import i.n.c.x.h_2

/**
 * Written as a function type so it can be passed wherever an (h_2.b) -> Unit is expected.
 */
internal object FetchIntervalInitializer : (h_2.b) -> Unit {

  /**
   * Sets the default minimum fetch interval on the remote config settings.
   */
  override fun invoke(settings: h_2.b) {
    settings.a(RemoteConfigDefaults.RC_FETCH_INTERVAL_IN_SECONDS)
  }
}
