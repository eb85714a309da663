/*
 * Returns a fresh PackageDetailsViewModel, built without arguments, on every call.
 */
package stylist.di.schedule

import stylist.packagedetails.PackageDetailsViewModel

object ScheduleViewModelFactory: () -> PackageDetailsViewModel {
    override fun invoke(): PackageDetailsViewModel = PackageDetailsViewModel()
}
