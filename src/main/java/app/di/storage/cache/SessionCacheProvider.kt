/*
 * Factory function that builds a new return-policy view model from the held CalneDex use case on
 * every call.
 */
package app.di.storage.cache

import app.payments.handlers.consumers.ReturnPolicyViewModel
import app.rx.mapping2.CalneDexUseCase

class SessionCacheProvider(val sessionStore: CalneDexUseCase) :
    () -> ReturnPolicyViewModel {
    override fun invoke(): ReturnPolicyViewModel {
        return ReturnPolicyViewModel(sessionStore)
    }
}
