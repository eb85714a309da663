package app.usecase

import smbu.client.core.Result
import com.dranotix.calnedex.sdk.data.model.common.Session

// Wraps a received session in a successful result.
object SessionMapper: (Session) -> Result{
    /**
     * Always returns Success; this mapper has no failure path of its own.
     */
    override fun invoke(session: Session): Result = Result.Success(session)
}
