/*
 * Feeds a ViewPager2 with one subcategory list page per Category in its categories list; each page
 * is a new fragment whose bundle carries that Category under the "category" key.
 */
package app.categories.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.categories.subcategories.NewSubCategoriesListFragmentArgs as SubCategoriesListFragmentArgs
import com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.list.NewSubCategoriesListFragment
import com.dranotix.calnedex.sdk.data.model.filter.Category
import java.io.Serializable

/**
 * Pager adapter for subcategories
 */
class CategoriesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Assigning a new list does not notify the adapter by itself, and getItemCount reads this
     * list's size on every call.
     */
    var categories: List<Category> = listOf()

    override fun getItemCount() = categories.size

    override fun createFragment(position: Int): Fragment {
        // The args object only wraps the Category at this position before the bundle is filled by
        // hand below; a position outside the list throws here.
        val args = SubCategoriesListFragmentArgs(categories[position])
        val fragment = NewSubCategoriesListFragment()
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            bundle.putParcelable("category", args.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            bundle.putSerializable("category", args.category as Serializable?)
        }
        fragment.arguments = bundle
        return fragment
    }
}
