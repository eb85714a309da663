package app.usecase

import smbu.client.core.Result2
import com.dranotix.calnedex.sdk.data.model.common.Session

// Wraps a received session in a successful result.
class SessionMapper: (Session) -> Result2<Session>{
    /**
     * Always returns Success; this mapper has no failure path of its own.
     */
    override fun invoke(session: Session): Result2<Session> = Result2.Success(session)
}
