/*
 * Each invocation returns a new StylistDetailsViewModel, built without dependencies.
 */
package stylist.di.landing

import stylist.details.StylistDetailsViewModel

object StylistLandingViewModelFactory :
    () -> StylistDetailsViewModel {
    override fun invoke(): StylistDetailsViewModel = StylistDetailsViewModel()
}
