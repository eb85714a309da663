/*
 * Exposes both a MallApi and a MallUserApi, and CredentialsRetryHandler reads mallApi to fetch
 * tokens.
 */
package app.data.fenlator

import app.data.network.api.MallApi
import app.data.network.api.MallUserApi

class FenlaTorRepository(
    val api: MallApi,
    val mallApi: MallUserApi
) {

}
