/*
 * Navigation events of the stylist screens: reset, or open the details of one stylist or one
 * package.
 */
package app.ui.lambda

import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.malls.features.stylist.data.model.Stylist

sealed class StylistNavEvent {
    class Reset : StylistNavEvent()
    data class OpenStylistDetails(val stylistModel: Stylist) : StylistNavEvent()

    data class OpenPackageDetails(val packageModel: Package) : StylistNavEvent()
}
