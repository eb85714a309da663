/*
 * Error callback for presenter work; it hides the view's progress indicator and ignores the
 * throwable itself.
 */
package app.campaign.details

import com.landerel.maf.screens.homescreen.home.moehome.campaign.CampaignDetailsPresenterImpl

class ErrorHandler(private val presenter: CampaignDetailsPresenterImpl): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideProgress()
    }
}
