/*
 * Forwards a back action to the host activity's onBackPressed and does nothing while the fragment
 * has no activity.
 */
package app.filter.newcategories

import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment

class NewCategoriesBackHandler(val fragment: NewCategoriesFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.onBackPressed()
    }

}
