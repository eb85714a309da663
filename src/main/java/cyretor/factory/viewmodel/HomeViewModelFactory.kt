/*
 * Factory that builds a new HomeViewModel around the same CyreTorRequest on each call.
 */
package cyretor.factory.viewmodel

import app.cyretor.errors.HomeViewModel
import cyretor.service.CyreTorRequest

class HomeViewModelFactory(private val repository: CyreTorRequest) : () -> HomeViewModel {
    override fun invoke() : HomeViewModel{
        return HomeViewModel(repository)
    }
}
