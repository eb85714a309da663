/*
 * Orders sub-categories so selected ones come first, comparing o2's selection flag against o1's.
 */
package app.filter.rx

import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory
import java.util.Comparator

class SubCategoryComparator : Comparator<SubCategory> {
    override fun compare(o1: SubCategory, o2: SubCategory): Int {
       return  compareValues(o2.isSelected,o1.isSelected)
    }
}
