/*
 * Passes each query it receives, untrimmed, to the presenter's store search, then logs a search
 * analytics event.
 */
package app.trends.search

import com.belongi.citycenter.R

class SearchQueryHandler(
    val fragment: TrendsSearchFragment
) : Function1<CharSequence, Unit> {

    override fun invoke(query: CharSequence) {

        fragment.createPresenter().showStores(query.toString(), fragment.calneDex, fragment.campaignId)
        fragment.sendAnalyticsEvent(R.string.event_action_search)
    }
}
