package app.campaign.details

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.events.EcommerceAnalytics
import app.di.component.AppComponent
import app.holder.consumer.PresenterContract
import app.mall.config.MallConfig
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.landerel.maf.data.usecases.campaign.Campaign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import presentation.fragment.BaseFragment
import timber.log.Timber

/**
 * Campaign details: loads the campaign whose id is in the "CAMPAIGN_ID" argument
 * (GET /malls/moe/campaigns/{id}) and shows its image, title, subtitle and description.
 */
class CampaignDetailsFragment : BaseFragment<CampaignDetailsFragment.CampaignLoader>() {

    lateinit var mallConfig: MallConfig

    lateinit var ecommerceAnalyticsManager: EcommerceAnalytics

    private val loader = CampaignLoader()

    override val layoutId: Int = R.layout.fragment_campaign_details

    override fun createPresenter() = loader

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        component.injectDialog(this)
        loader.component = component.appComponent
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val campaignId = arguments?.getInt("CAMPAIGN_ID") ?: return
        loader.disposables.add(
            AppComponent.getApi(loader.component).getCampaign(campaignId)
                .map { Campaign(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showCampaign(view, it) }, { Timber.e(it) }))
    }

    private fun showCampaign(view: View, campaign: Campaign) {
        view.findViewById<TextView>(R.id.textCampaignTitle).text = campaign.title
        view.findViewById<TextView>(R.id.textCampaignSubtitle).text = campaign.subtitle
        view.findViewById<TextView>(R.id.textCampaignDescription).text = campaign.description ?: campaign.shortDescription
        campaign.image?.let { Glide.with(this).load(it).into(view.findViewById<ImageView>(R.id.imageCampaign)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loader.disposables.clear()
    }

    /**
     * Holds the app graph and the running request of the screen.
     */
    class CampaignLoader : PresenterContract {
        lateinit var component: AppComponent
        val disposables = CompositeDisposable()
        override fun isReady(): Boolean = true
    }
}
