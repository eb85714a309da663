/*
 * Holds the ConfigApi used for configuration calls and has no behaviour of its own.
 */
package app.data.repository

import app.data.network.api.ConfigApi

class ConfigurationRepository(
    val configurationsApi: ConfigApi)
