/*
 * Each invocation creates a new StylistRequestViewModel, handing it the use case received at
 * construction.
 */
package stylist.di.home

import stylist.sessionrequest.StylistRequestViewModel
import stylist.result.mapper.StylistRepositoryProvider

class StylistHomeViewModelFactory constructor(private val useCase: StylistRepositoryProvider) :
    () -> StylistRequestViewModel {
    override fun invoke(): StylistRequestViewModel =
        StylistRequestViewModel(useCase)
}
