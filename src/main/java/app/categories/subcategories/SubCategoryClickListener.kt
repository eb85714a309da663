/*
 * Routes subcategory row clicks to navigation. Row 0 goes straight to the global product list with
 * that item's title and its id as a string. Other rows open the children screen with the clicked
 * Children item.
 */
package app.categories.subcategories

import android.view.View
import androidx.navigation.fragment.findNavController
import app.categories.pager.ActionToChildrenFragment
import app.common3.ActionGlobalProductListDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.list.NewSubCategoriesListFragment

class SubCategoryClickListener(private val fragment: NewSubCategoriesListFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        // Row 0 opens the product list directly instead of the children screen
        if (position == 0) {
            fragment.run {
                val children = viewModel.subCategories[position]
                findNavController().navigate(
                    ActionGlobalProductListDirections(
                        title = children.categoryTitle,
                        categoryId = children.id.toString()
                    )
                )
            }
        } else
            when (view.id) {
                // For rows other than 0, only a click on the row layout navigates, while row 0
                // navigates whichever view was clicked.
                R.id.layoutSubCategoryItem -> fragment.run {
                    val children = viewModel.subCategories[position]
                    findNavController().navigate(ActionToChildrenFragment(children))
                }
            }
    }
}
