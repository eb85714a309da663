/*
 * Arguments for the categories pager screen: an optional Category array and a start position,
 * where a missing key gives null or 0.
 */
package app.categories.pager

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranotix.calnedex.sdk.data.model.filter.Category

data class CategoriesPagerFragmentArgs(
        val categories: Array<Category>? = null,
        val position: Int = 0
) : NavArgs {

    override fun toString(): String {
        return "NewCategoriesPagerFragmentArgs(categoriesList=${categories.contentToString()}, position=$position)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesPagerFragmentArgs {
            bundle.classLoader = CategoriesPagerFragmentArgs::class.java.classLoader
            return CategoriesPagerFragmentArgs(
                    categories = if (bundle.containsKey("categoriesList")) bundle.getParcelableArray("categoriesList")?.map { it as Category }?.toTypedArray() else null,
                    position = if (bundle.containsKey("position")) bundle.getInt("position") else 0
            )
        }
    }
}
