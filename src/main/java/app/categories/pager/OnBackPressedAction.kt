/*
 * Callback that sends a back press to the pager fragment's activity; requireActivity throws once
 * the fragment is detached.
 */
package app.categories.pager

import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment

class OnBackPressedAction(private val fragment: NewCategoriesPagerFragment) :
        () -> Unit {

    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
