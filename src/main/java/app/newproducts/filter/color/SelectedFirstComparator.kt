/*
 * Sorts selected subcategories before unselected ones, because the arguments to `compareValues`
 * are swapped.
 */
package app.newproducts.filter.color

import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory

class SelectedFirstComparator : Comparator<SubCategory> {
    override fun compare(o1: SubCategory, o2: SubCategory): Int =
        compareValues(o2.isSelected, o1.isSelected)
}
