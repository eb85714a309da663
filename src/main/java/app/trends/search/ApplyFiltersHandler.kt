/*
 * Applies the chosen category filters: it stores their count in the binding, then has the
 * presenter show categories that match the trimmed search text, the filters, calneDex and
 * campaignId.
 */
package app.trends.search

import android.widget.EditText
import app.databinding.FragmentTrendsSearchBinding
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.trends.CategoryFilter

class ApplyFiltersHandler(
    val fragment: TrendsSearchFragment
) : Function1<ArrayList<CategoryFilter>, Unit> {

    /**
     * The badge shows how many filters were chosen.
     */
    override fun invoke(selectedFilters: ArrayList<CategoryFilter>) {

        (fragment.binding as FragmentTrendsSearchBinding).filterCount = selectedFilters.size
        // The search text is read when the call runs, so filtering keeps any query already typed.
        fragment.createPresenter().showCategories(
            fragment.view?.findViewById<EditText>(R.id.editTextSearch)?.text.toString().trim(),
            selectedFilters,
            fragment.calneDex,
            fragment.campaignId
        )
    }
}
