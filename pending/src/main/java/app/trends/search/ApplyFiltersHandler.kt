package app.trends.search

import android.widget.EditText
import app.databinding.FragmentTrendsSearchBinding
import com.belongi.citycenter.R

class ApplyFiltersHandler(
    val fragment: TrendsSearchFragment
) : Function1<ArrayList<String?>, Unit> {

    /**
     * The badge count includes null entries in the list.
     */
    override fun invoke(selectedFilters: ArrayList<String?>) {

        (fragment.binding as FragmentTrendsSearchBinding).filterCount = selectedFilters.size
        // The search box text is trimmed before filtering. Filters apply on top of the current
        // query.
        fragment.createPresenter().showCategories(
            fragment.view?.findViewById<EditText>(R.id.editTextSearch)?.text.toString().trim(),
            selectedFilters,
            fragment.calneDex,
            fragment.campaignId
        )
    }
}
