/*
 * Bundles the three network API clients into one object so they can be passed around together.
 */
package app.apigee.auth

import app.data.network.api.ConfigApi
import app.data.network.api.MallApi
import app.data.network.api.MallUserApi

class ApiHolder(val api: MallApi, val configurationsApi: ConfigApi, val mallApi: MallUserApi)
