/*
 * Forwards each received package list into the view model's packages LiveData, replacing the
 * previous value.
 */
package app.stylist.sessionrequest

import com.dranotix.malls.features.stylist.data.model.Package

class PackagesObserver(val viewModel: StylistSessionRequestViewModel): (List<Package>) -> Unit{
    override fun invoke(data: List<Package>) {
        viewModel.mutablePackages.value = data
    }

}
