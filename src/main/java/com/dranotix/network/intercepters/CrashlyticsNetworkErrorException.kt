/*
 * RuntimeException whose message carries the status code, for example 404 gives "NETWORK ERROR
 * STATUS 404".
 */
package com.dranotix.network.intercepters

class CrashlyticsNetworkErrorException(statusCode: Int) :
    RuntimeException("NETWORK ERROR STATUS $statusCode")
