/*
 * Navigation arguments for the new-categories-to-subcategories route: a nullable Category array
 * under "categoriesList" and a position that defaults to 0. equals and hashCode compare the array
 * by content, not identity, so two actions with equal elements and the same position match.
 */
package app.filter.newcategories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.filter.Category

public class ActionNewCategoriesToNewSubCategories(
  public val categoriesList: Array<Category>? = null,
  public val position: Int = 0
) : NavDirections {
  public override val arguments: Bundle get() = Bundle().apply {
    putParcelableArray("categoriesList", this@ActionNewCategoriesToNewSubCategories.categoriesList)
    putInt("position", this@ActionNewCategoriesToNewSubCategories.position)
  }

  public override val actionId: Int get() = R.id.action_NewCategoriesFragment_to_NewSubCategoriesFragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNewCategoriesToNewSubCategories) return false
    if (!java.util.Arrays.equals(categoriesList, other.categoriesList)) return false
    if (position != other.position) return false
    return true
  }

  public override fun hashCode(): Int {
    // For example, a null array with position 2 gives 31*0 + 2 = 2.
    var result = categoriesList?.contentHashCode() ?: 0
    result = 31*result + position
    return result
  }

  public override fun toString(): String =
      "ActionNewCategoriesFragmentToNewSubCategoriesFragment(categoriesList=${categoriesList.contentToString()}, position=${position})"
}
