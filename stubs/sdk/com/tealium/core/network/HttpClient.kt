// Stand-in for the Tealium Kotlin SDK network client (com.tealium.core.network, not on Maven
// Central). There is no network: a post is only logged, and the listener hears of a failure.
package com.tealium.core.network

import android.util.Log

interface NetworkClientListener {
    fun onNetworkResponse(status: Int, response: String)
    fun onNetworkError(message: String)
}

interface NetworkClient {
    var networkClientListener: NetworkClientListener?
    fun isConnected(): Boolean
    suspend fun post(payload: String, urlString: String, gzip: Boolean)
}

class HttpClient(override var networkClientListener: NetworkClientListener? = null) : NetworkClient {

    override fun isConnected(): Boolean = false

    override suspend fun post(payload: String, urlString: String, gzip: Boolean) {
        post(payload, urlString, networkClientListener)
    }

    fun post(payload: String, urlString: String, listener: NetworkClientListener?) {
        Log.d("Tealium-HttpClient", "not sent (no network in the stand-in): $urlString")
        listener?.onNetworkError("No network: $urlString was not contacted")
    }
}
