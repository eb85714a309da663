/*
 * Reports either a created session or the error that stopped it.
 */
package app.api

import com.dranotix.calnedex.sdk.data.model.common.Session

interface SessionCallback {
    fun onSuccess(data: Session)
    fun onError(throwable: Throwable)
}
