/*
 * Turns a row click into an OpenSubCategory event that carries the whole current list and the
 * clicked position.
 */
package app.filter.newcategories

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories.NewCategoriesFragment

class NewCategoryClickHandler(val fragment: NewCategoriesFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        val viewModel = fragment.viewModel
        // With no list loaded, the let yields null, so null is posted to events.
        viewModel.events.postValue(viewModel.categories.value?.let { list ->
            NewCategoriesEvent.OpenSubCategory(list, position)
        })
    }

}
