/*
 * Packs a nullable FilterCategory into a navigation Bundle under "category" and pairs it with the
 * categories-to-subcategories action id. The arguments getter builds a fresh Bundle on every read,
 * and equals, hashCode and toString depend only on the category.
 */
package app.categories.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory
import java.io.Serializable

class ActionCategoriesToSubCategories(
        val category: FilterCategory? = null
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable is checked first, so a type that is both goes in as a Parcelable; if neither
        // check passes, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(FilterCategory::class.java)) {
            putParcelable("category", this@ActionCategoriesToSubCategories.category)
        } else if (Serializable::class.java.isAssignableFrom(FilterCategory::class.java)) {
            putSerializable("category", this@ActionCategoriesToSubCategories.category as Serializable?)
        }
    }

    override val actionId: Int get() = R.id.action_categoriesFragment_to_subCategoriesFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCategoriesToSubCategories) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        // A null category hashes to 0.
        var result = category?.hashCode() ?: 0
        return result
    }

    override fun toString() = "ActionCategoriesFragmentToSubCategoriesFragment(category=$category)"
}
