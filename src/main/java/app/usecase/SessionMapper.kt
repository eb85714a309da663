package app.usecase

import smbu.client.core.Result2
import com.dranotix.calnedex.sdk.data.model.common.Session

// Wraps a received session in a successful result.
object SessionMapper: (Session) -> Result2{
    /**
     * Always returns Success; this mapper has no failure path of its own.
     */
    override fun invoke(session: Session): Result2 = Result2.Success(session)
}
