/*
 * A StoreListItem whose name is the localized no-results text, read from resources each time it is
 * accessed.
 */
package app.map.ui

import android.content.Context
import com.belongi.citycenter.R

class NoResultsSearchItem(private var context:Context):StoreListItem {
    override val itemName: String
        get() = context.resources.getString(R.string.mapview_search_no_results)
}
