/*
 * Adapts a Package to a drop-down entry, with its title as text and no string resource.
 */
package app.stylist.sessionrequest

import com.dranotix.malls.features.stylist.data.model.Package
import ui.indexclick.ItemPickerDialog.DropDownItem

class PackageItem(val pkg: Package) : DropDownItem {
    override fun getStringId(): Int? = null
    override fun getText(): String = pkg.packageTitle

}
