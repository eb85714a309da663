/*
 * Describes the navigation action from the subcategories pager to the children screen, carrying
 * one optional Children value under the "children" key; equals and hashCode depend on that one
 * field.
 */
package app.categories.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.filter.Children
import java.io.Serializable

class ActionToChildrenFragment(
        val children: Children? = null
) : NavDirections {

    override val actionId get() = R.id.action_newSubCategoriesPagerFragment_to_childrenFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check looks at the Children class, not the value, so a null children is still stored
        // through whichever branch applies; if the class is neither Parcelable nor Serializable,
        // the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(Children::class.java)) {
            result.putParcelable("children", children)
        } else if (Serializable::class.java.isAssignableFrom(Children::class.java)) {
            result.putSerializable("children", children as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToChildrenFragment) return false
        if (children != other.children) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return children?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionNewSubCategoriesPagerFragmentToChildrenFragment(children=$children)"
    }
}
