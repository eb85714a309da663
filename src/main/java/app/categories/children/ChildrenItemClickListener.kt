/*
 * Handles row clicks in the children list. The clicked position becomes an open-product-list event
 * with a title and an id, posted on the view model's event stream. Clicks on any view other than
 * the row layout are ignored.
 */
package app.categories.children

import android.view.View
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.children.ChildrenListFragment
import app.filter.newcategories.NewCategoriesEvent

class ChildrenItemClickListener(private val fragment: ChildrenListFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        when (view.id) {
            R.id.layoutChildrenItem -> with(fragment.viewModel) {
                // Row 0 takes its title from the selected child rather than from the list
                val title = if (position == 0)
                    selectedChild.value?.name.orEmpty()
                else
                    childrenList[position].name.orEmpty()
                // A child without an id is posted with 0.
                val id = childrenList[position].id ?: 0L
                events.postValue(NewCategoriesEvent.OpenProductList(title, id))
            }
        }
    }
}
