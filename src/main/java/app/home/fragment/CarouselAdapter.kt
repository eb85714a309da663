/*
 * Binds a list of Carousel entries to data-bound slider pages, taking the image, title and button
 * label from whichever payload the entry's type string names. The base adapter reads the count
 * from getDataCount and builds holders through createItemViewHolder. Each bind resets the image
 * and label, then overwrites them per type, and routes discover-button taps through an
 * AdapterItemClickListener built with this adapter and the position.
 */
package app.home.fragment

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.binding.ViewBindingAdaptersKt.loadImageWithCrossFade
import app.ui.util.loadImageUrl
import app.databinding.DiscoverBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.home.Carousel

class CarouselAdapter(dataSource: ArrayList<Carousel>) : BaseRecyclerAdapter<BaseViewHolder>() {

    val carousels: ArrayList<Carousel> = dataSource
    var onCarouselClicked: ((View, Int, Carousel) -> (Unit))? = null

    override fun getDataCount(): Int {
        return carousels.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // inflater comes from the base adapter and is nullable; the !! throws if it is still unset
        // when a holder is created.
        val binding: DiscoverBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_home_moe_header, parent, false)
        return CarouselHolder(binding)
    }

    inner class CarouselHolder(val binding: DiscoverBinding) : BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {

            // The position is fixed at bind time, so the listener keeps reporting that index until
            // the page is bound again.
            binding.discoverButton.setOnClickListener(
                AdapterItemClickListener(
                    this@CarouselAdapter,
                    position
                )
            )
            // Holders are reused, so the image and label are reset on every bind before any branch
            // runs.
            binding.backgroundImage.loadImageUrl("", null, null)
            // If the adapter's context is null, the label is set to null.
            binding.discoverButton.text = this@CarouselAdapter.context?.getText(R.string.home_slider_discover)
            // Only these five type strings set anything more. Any other value keeps the cleared
            // image and default label set above, and the title from a previous bind.
            when (carousels[position].type) {
                "store" -> {
                    val carousel = carousels[position].store
                    // With no store, the image gets an empty URL and the title goes blank. The
                    // button keeps the default label set above.
                    if (carousel != null) {
                        val bannerImage = carousel.extraFields?.appsHomepageBannerImage
                        // Image and button label are replaced only when a banner image exists. The
                        // title is set either way.
                        if (bannerImage != null) {
                            loadImageWithCrossFade(binding.backgroundImage,
                                bannerImage,
                                R.drawable.ic_placeholder
                            )
                            // For example, a store with a banner image but no ctaLabel shows the
                            // default string, the same text the reset set.
                            binding.discoverButton.text = carousel.extraFields?.ctaLabel ?: this@CarouselAdapter.context?.getText(R.string.home_slider_discover)
                        }
                        binding.titleText.text = carousel.name ?: ""
                    } else {
                        binding.backgroundImage.loadImageUrl("", null, null)
                        binding.titleText.text = ""
                    }
                }
                "offer" -> {
                    // Unlike the store branch, a missing offer or banner image still calls the
                    // cross-fade loader, with an empty URL and the placeholder drawable.
                    val carousel = carousels[position].offer
                    loadImageWithCrossFade(binding.backgroundImage,
                        carousel?.extraFields?.appsHomepageBannerImage ?: "",
                        R.drawable.ic_placeholder
                    )
                    binding.titleText.text = carousel?.title ?: ""
                    binding.discoverButton.text = carousel?.extraFields?.ctaLabel ?: this@CarouselAdapter.context?.getText(R.string.home_slider_discover)
                }
                "campaign" -> {
                    val carousel = carousels[position].campaign
                    // The campaign image comes from its own image field, not extraFields, and its
                    // label comes from carouselInfo.
                    loadImageWithCrossFade(binding.backgroundImage, carousel?.image ?: "", R.drawable.ic_placeholder)
                    // With no ?: fallback, a null campaign or title sets the text to null instead
                    // of an empty string; the productCategory branch does the same.
                    binding.titleText.text = carousel?.title
                    binding.discoverButton.text = carousel?.carouselInfo?.carouselCtaLabel ?: this@CarouselAdapter.context?.getText(R.string.home_slider_discover)
                }
                "event" -> {
                    val carousel = carousels[position].event
                    loadImageWithCrossFade(binding.backgroundImage,
                        carousel?.extraFields?.appsHomepageBannerImage ?: "",
                        R.drawable.ic_placeholder
                    )
                    binding.titleText.text = carousel?.title ?: ""
                    binding.discoverButton.text = carousel?.extraFields?.ctaLabel ?: this@CarouselAdapter.context?.getText(R.string.home_slider_discover)
                }
                "productCategory" -> {
                    val carousel = carousels[position].productCategory
                    loadImageWithCrossFade(binding.backgroundImage,
                        carousel?.extraFields?.appsHomepageBannerImage ?: "",
                        R.drawable.ic_placeholder
                    )
                    binding.titleText.text = carousel?.title
                    binding.discoverButton.text = carousel?.extraFields?.ctaLabel ?: this@CarouselAdapter.context?.getText(R.string.home_slider_discover)
                }
            }
            // Pushes the new binding values to the views now instead of at the next scheduled
            // binding pass.
            binding?.executePendingBindings()
        }
    }
}
