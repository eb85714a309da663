/*
 * Forwards a back action to the fragment's activity; does nothing when the fragment has no
 * activity.
 */
package calnedex.productsfilter.filteritems

import com.dranotix.malls.features.calnedex.presentation.productsfilter.filteritems.FilterItemsFragment

class BackPressHandler(private val fragment: FilterItemsFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.onBackPressed()

    }

}
