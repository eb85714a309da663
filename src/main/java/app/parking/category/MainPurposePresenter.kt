/*
 * Contract for the presenter behind the purpose list: categories by position, loading, and the
 * current selection.
 */
package app.parking.category

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.usecases.PurposeCategory

interface MainPurposePresenter : PresenterContract {

    fun getCategoryCount(): Int

    fun getCategory(position: Int): PurposeCategory?

    fun loadCategories()

    fun getSelectedCategory(): PurposeCategory

    fun selectCategory(position: Int)
}
