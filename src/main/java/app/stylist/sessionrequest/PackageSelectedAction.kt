/*
 * Handles a package pick by showing its title, clearing the date and hiding the time list, because
 * slot availability depends on the package duration. It then stores the package and moves to the
 * date step.
 */
package app.stylist.sessionrequest

import android.view.View
import com.dranotix.malls.features.stylist.presentation.sessionrequest.StylistSessionRequestFragment

class PackageSelectedAction(val fragment: StylistSessionRequestFragment, val packages: List<PackageItem>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewBinding.apply {
            stylistInput.setText(packages[position].pkg.packageTitle)
            fragment.enableProceedAction(false)

            packageInput.setText("")
            sessionDescriptionText.visibility = View.GONE
            timesRecyclerView.visibility = View.GONE
        }

        // The same position indexes both fragment.packages and packages, so the two lists must
        // share one order.
        fragment.selectedPackage = fragment.packages[position]
        fragment.showPackageDetails()
        fragment.showDateStep()
    }

}
