/*
 * Applies a pick from the area list: stores the area chosen by index on the fragment, clears the
 * area field's error and puts the area's name into the binding's buildingNumber.
 */
package app.address.edit

import com.dranotix.malls.features.calnedex.data.model.addresses.AreaData
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class AreaSelectedCallback(
    private val fragment: AddEditAddressFragment,
    private val areas: List<AreaData>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must lie within areas, or the list lookup throws.
        fragment.selectedArea = areas[index]
        fragment.viewBinding.areaLayout.error = null
        fragment.selectedArea?.apply {
            fragment.viewBinding.buildingNumber = name
        }
    }
}
