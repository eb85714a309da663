/*
 * Stateless factory; each call returns a new ServiceSelectionViewModel.
 */
package cyretor.factory.api

import app.cyretor.servicedetails.ServiceSelectionViewModel

object ApiClientFactory : () -> ServiceSelectionViewModel {
    override fun invoke()= ServiceSelectionViewModel()
}
