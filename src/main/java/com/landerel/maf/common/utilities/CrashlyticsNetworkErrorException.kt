/*
 * Runtime exception whose message embeds a status code, e.g. 503 gives "NETWORK ERROR STATUS 503".
 */
package com.landerel.maf.common.utilities

class CrashlyticsNetworkErrorException(statusCode: Int) : RuntimeException(
    "NETWORK ERROR STATUS $statusCode"
)
