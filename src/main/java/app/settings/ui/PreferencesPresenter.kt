/*
 * Presenter contract for the preferences screen: index-based subcategory access for the list, plus
 * loading, toggling, saving and marking the screen as shown.
 */
package app.settings.ui

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.usecases.preferences.SubCategory

interface PreferencesPresenter : PresenterContract{
    fun getSubCategory(index: Int): SubCategory

    fun getSubCategoryCount(): Int

    fun loadSubCategories()

    fun onSubCategoryToggled(position: Int)

    fun onSaveClicked()

    fun onDoneClicked()
    fun markPreferencesAsShown()
}
