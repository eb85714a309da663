package app.screens.categorylist

import com.landerel.maf.data.usecases.categories.Category
import java.util.Comparator

// Orders categories by lower-cased name; a missing name sorts first
class CategoryComparator<T> : Comparator<Category> {

    /**
     * toLowerCase() uses the default locale, so the order can change with the device locale.
     */
    override fun compare(
        firstItem: Category,
        secondItem: Category
    ) = compareValues(firstItem.name?.lowercase(), secondItem.name?.lowercase())
}
