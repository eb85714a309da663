/*
 * Feed item contract pairing a list of categories with a list of stores.
 */
package app.home.feed

import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.data.usecases.stores.Store

interface CategoriesSection : HomeItem {

    val categories: ArrayList<Category>

    val item: ArrayList<Store>
}
