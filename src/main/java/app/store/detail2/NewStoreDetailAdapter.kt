/*
 * Shows a store detail screen as one RecyclerView built from a mixed list of row items, where each
 * item's getType picks a binding-backed view holder and the bind branch that casts the item back
 * to its class. Taps are handed to small click-handler objects built from the adapter and, for
 * some rows, the row item. The image slider row drives a ViewPager2 in step with a
 * StoriesProgressView: the indicator's callbacks move the pager, and user drags are flagged by
 * pageChangeCallback and pushed through pageSubject to a debounced StoryPageChangeAction. The
 * slider views and its state live in adapter fields, so only the most recently bound slider is
 * driven, and onDetachedFromRecyclerView releases its callback and bar animations.
 */
package app.store.detail2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.StoriesProgressView
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.network.schemas.MediaImageSlider
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.DigitalConciergeSection
import com.landerel.maf.data.usecases.stores.ParkingDetails
import com.landerel.maf.data.usecases.stores.Product
import com.landerel.maf.data.usecases.stores.StoreExtendedProperties
import com.landerel.maf.data.usecases.stores.Zomato
import app.holder.layout.BaseBindingViewHolder
import app.databinding.ItemEntertaimentBinding
import app.databinding.ItemHomeNewInRootBinding
import app.databinding.ItemNewStoreDetailImageBinding
import app.databinding.ItemNewStoreDetailImageSliderBinding
import app.databinding.ItemNewStoreDetailTitleBinding
import app.databinding.ItemNewStoreDetailVideoBinding
import app.databinding.ItemNewStoreDetailsDigitalConciergeBinding
import app.databinding.ItemStoreDetailDescriptionBinding
import app.databinding.ItemZomatoBinding
import app.databinding.OfferNewStoreItemBinding
import app.databinding.StoreDirectionCellBinding
import app.databinding.StoreFoodNavCellBinding
import app.databinding.StoreNavigationCellBinding
import app.databinding.StoreOpeneingStatusCellBinding
import app.databinding.StoreParkingCellBinding
import app.listing.taps.NewInProductAdapter
import app.ui.util.getImageLoader
import app.home.fragment.FadePageTransformer
import commons.extensions.setButtonTitle
import commons.extensions.setDescriptionText
import commons.extensions.smoothScrollToPosition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.item_new_store_detail_image_slider.view.indicatorViewPagerStories
import kotlinx.android.synthetic.main.item_new_store_detail_image_slider.view.viewPagerNewStoreDetail

class NewStoreDetailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder from the parent, so it is always set before any bind branch
     * reads strings or the image loader through it.
     */
    private lateinit var context: Context
    /**
     * Rows in display order; a position indexes straight into this list, and each bind branch
     * casts the entry to the item class that matches its holder, so an entry's getType must agree
     * with its class.
     */
    var datasource = arrayListOf<ListItem<*>>()
    /**
     * Lateinit, so reading it before the owner assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: NavigationListener
    /**
     * Carries pager positions from onPageSelected, but only while userScrolling is set; the slider
     * bind subscribes to it with a 100 ms debounce, so a quick run of page changes reaches the
     * handler as its last position only.
     */
    private  val pageSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    /** The slider's one page handler; a row bound again replaces it. */
    private var pageSubscription: Disposable? = null
    /**
     * Rebuilt on every slider bind as the row's images plus one repeat of the first slide, so 3
     * images give a pager of 4 pages.
     */
    private lateinit var itemsCarousel: ArrayList<MediaImageSlider>
    /**
     * Root of the most recently bound slider row; pageChangeCallback, storiesListener and
     * onDetachedFromRecyclerView all reach the pager and indicator through it, and the two
     * listeners throw if they fire before any slider row is bound.
     */
    private lateinit var imageSliderViewItem: View
    /**
     * Number of real images, without the repeated slide; onComplete uses it to rebuild the same
     * number of bars.
     */
    var storiesCount = 0
    /**
     * Set by a real drag on the pager. While set, onPageSelected forwards positions, and the next
     * onNext or onPrevious clears it instead of stepping the pager.
     */
    var userScrolling: Boolean = false
    /**
     * Page the pager was on when the last automatic step began; reset to 0 when the indicator
     * completes a full cycle.
     */
    var lastPosition = 0

    /**
     * A single instance shared by every slider bind, which is why the bind unregisters it before
     * registering it again.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only a touch drag sets the flag; a fake drag, which is driven from code, leaves it
            // unchanged.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                if( !imageSliderViewItem.viewPagerNewStoreDetail.isFakeDragging)
                userScrolling = true
            }
        }
        // Pages reached by the indicator's own steps are not published, so StoryPageChangeAction
        // only hears about pages the user chose.
        override fun onPageSelected(position: Int) {
            if(userScrolling)
            pageSubject.onNext(position)
        }
    }
    var storiesListener: StoriesProgressView.StoriesListener = object : StoriesProgressView.StoriesListener {

        // When a bar's timer runs out the pager moves forward one page. The first call after a
        // user drag only clears the flag, so the page the user picked stays in place.
        override fun onNext() {
            val position = imageSliderViewItem.viewPagerNewStoreDetail.currentItem
            val size = imageSliderViewItem.viewPagerNewStoreDetail.adapter?.itemCount
            if(userScrolling) {
                userScrolling = false
                return
            }
            lastPosition = position
            imageSliderViewItem.viewPagerNewStoreDetail.let {
                // Wraps from the last page back to the first. For example, with 4 pages, position
                // 3 goes to 0 and position 1 goes to 2. If the pager has no adapter, size is null
                // and the step is simply position + 1.
                val currentPosition = if(size !=null && position == size-1) 0 else (position+1)
                it.smoothScrollToPosition(currentPosition, 500L)
            }
        }

        // Mirrors onNext in the other direction, with the same first-call-after-drag rule.
        override fun onPrevious() {
            val position = imageSliderViewItem.viewPagerNewStoreDetail.currentItem
            val size = imageSliderViewItem.viewPagerNewStoreDetail.adapter?.itemCount
            if(userScrolling) {
                userScrolling = false
                return
            }
            lastPosition = position
            imageSliderViewItem.viewPagerNewStoreDetail.let {
                // Wraps from the first page to the last one, which is the repeated first slide;
                // for example, with 4 pages, position 0 goes to 3.
                it.smoothScrollToPosition(if(position == 0) (size!!-1) else (position-1), 500L)
            }
        }

        // Restarts the cycle once every bar has run. It rebuilds the bars, jumps to page 0 without
        // animation and calls requestTransform so FadePageTransformer is applied again at the new
        // position, then starts the timer with storiesCount bars of 8 s each.
        override fun onComplete() {
            imageSliderViewItem.indicatorViewPagerStories.rebuildBars()
            imageSliderViewItem.viewPagerNewStoreDetail.setCurrentItem(0, false)
            imageSliderViewItem.viewPagerNewStoreDetail.requestTransform()
            imageSliderViewItem.indicatorViewPagerStories.setStoriesCount(storiesCount)
            imageSliderViewItem.indicatorViewPagerStories.setStoryDuration(8000L)
            imageSliderViewItem.indicatorViewPagerStories.start()
            lastPosition = 0
        }
    }
    override fun getItemCount(): Int = datasource.size
    /**
     * The type comes from the item itself, so adding a row kind needs a new constant, an item
     * class returning it, a holder case in onCreateViewHolder and a bind branch.
     */
    override fun getItemViewType(position: Int): Int {
        return datasource[position].getType()
    }

    /**
     * Dispatches on the holder's class through an else-if chain; a holder that matches no branch
     * is left as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as TitleItem
                title.text = item.title
            }
        }else if (holder is DescriptionViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as DescriptionItem
                // Remove the first inline colour declaration from the description
                val pattern = Pattern.compile("color: ([^;]+)")
                // find looks for the first "color: " followed by characters up to, but not
                // including, the next semicolon.
                val matcher: Matcher = pattern.matcher(item.storeDescription)
                var description = item.storeDescription
                if (matcher.find()) {
                    // Only the first match is removed, and the semicolon stays. For example,
                    // "color: #333; font-size: 12px" becomes "; font-size: 12px". The item keeps
                    // its stored text; the row and its read-more sheet show the result.
                    val colorCode: String = matcher.replaceFirst("")
                    description = colorCode
                }
                textDescription.setDescriptionText(description)
                // Posted to the view's message queue, so it runs after this bind returns rather
                // than during it.
                textDescription.post(DescriptionVisibilityRunnable(this))
                textReadMore.setButtonTitle(context.resources.getString(R.string.read_more_campaign))
                // The read-more handler gets a new DescriptionItem holding the cleaned text, not
                // the row's own item.
                textReadMore.setOnClickListener(ReadMoreClickListener(this@NewStoreDetailAdapter,DescriptionItem(description)))
            }
        }
        else if (holder is StoreStatusViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as StoreStatusItem
                // Splits on a hyphen or an en dash. For example, "10:00 AM – 10:00 PM" gives
                // openingHour "10:00 AM" and closingHour "10:00 PM". The second part is read
                // without a check, so openingTime must contain at least one separator; any parts
                // after the second are ignored.
                val splitHours = item.openingTime.split("-", "–")
                val openingHour = splitHours[0].trim()
                val closingHour = splitHours[1].trim()
                storeStatusTitleTv.text =
                    if (item.isStoreOpened) context.getString(R.string.open)
                    else context.getString(R.string.close_new)
                // An open store shows when it closes; a closed store shows when it opens.
                storeStatusSubtitleTv.text =
                    if (item.isStoreOpened) {
                        "${context.getString(R.string.closes)} $closingHour"
                    } else {
                        "${context.getString(R.string.opens)} $openingHour"
                    }
                // The handler receives the whole item, which carries the day-by-day openingHours
                // map as well as the summary string.
                btn.setOnClickListener(OpeningHoursClickListener(this@NewStoreDetailAdapter,item))
            }

        }else if(holder is NavigateViewHolder){
            with(holder.binding){
                val item = datasource[position] as StoreNavigateItem
                title.text = item.title
                btn.setOnClickListener (StoreMapClickListener(this@NewStoreDetailAdapter))

            }

        }else if(holder is FoodDrinkViewHolder){
            with(holder.binding){
                val item = datasource[position] as StoreFoodDrinkItem
                // The button gets a click handler here only when the menu list is not empty.
                if(item.menuItems.isNotEmpty()) {
                    button.setOnClickListener(MenuClickListener(this@NewStoreDetailAdapter))
                }
            }
        }else if(holder is DirectionViewHolder){
            with(holder.binding)
            {
                val item = datasource[position] as StoreDirectionItem
                // The navigation button's text is cleared, so this cell shows only its image
                // button.
                buttonNavigation.text = null
                imageButton.setOnClickListener(ParkingButtonClickListener(this@NewStoreDetailAdapter))
            }
        }else if(holder is ParkingViewHolder){
            with(holder.binding){
                val item = datasource[position] as StoreParkingItem
                // The abbreviated parking name is shown as the title.
                title.text = item.parkingDetails.abbrvName
                // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
                // a non-null color must be in a form such as "#RRGGBB". When it is null, the title
                // colour is not set here.
                item.parkingDetails.color?.let {
                    title.setTextColor(Color.parseColor(it))
                }
                // A null entrance leaves the subtitle untouched.
                item.entrance?.let {
                    subtitle.text = it
                }
                button.setOnClickListener(ParkingClickListener(this@NewStoreDetailAdapter))
            }

        }else if (holder is VideoViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as VideoItem
                val thumbnail = item.thumbnail
                // The thumbnail is loaded through the app's image loader; the tap handler receives
                // the item, which also holds videoUrl.
                context.getImageLoader().load(thumbnail).into(ivThumbnail)
                ivThumbnail.setOnClickListener(VideoClickListener(this@NewStoreDetailAdapter,item))
            }
        }else if (holder is ImageViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as ImageItem
                val url = item.imageUrl
                context.getImageLoader().load(url).into(ivImage)
                ivImage.setOnClickListener(ImageClickListener(this@NewStoreDetailAdapter,item))
            }
        }else if (holder is OffersViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as OffersItem
                val offers = item.storeProperties.offers
                // Only the first offer is shown, so a non-null list must hold at least one entry.
                // A null list leaves the row without text or a click handler.
                offers?.let {
                    setOffer(it[0])
                    offerTitle.text = it[0].subtitle
                    btnSign.setOnClickListener(OfferClickListener(this@NewStoreDetailAdapter,item))
                }
            }
        }
        else if (holder is ImageSliderViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as ImageSliderItem
                // Points the adapter's slider fields at this row, so the listeners drive whichever
                // slider was bound last.
                imageSliderViewItem = root
                itemsCarousel=  ArrayList()
                // itemsCarousel is a copy of item.images, so the clone appended below goes only
                // into the list that the pager adapter receives.
                itemsCarousel = ArrayList(item.images!!)
                // Counted from the row's list before the repeat is appended, so the indicator has
                // one bar per real image.
                storiesCount = item.images!!.size
                // debounce runs its timer on RxJava's computation scheduler, so observeOn moves
                // delivery back to the main thread before StoryPageChangeAction touches this row's
                // views.
                pageSubscription?.dispose()
                pageSubscription = pageSubject
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StoryPageChangeAction(this, this@NewStoreDetailAdapter)::invoke)
                // Set before the repeat is added, so the count equals storiesCount, which is the
                // value onComplete uses again.
                indicatorViewPagerStories.setStoriesCount(itemsCarousel.size)
                indicatorViewPagerStories.setStoryDuration(8000L)
                // The listener is attached before start so that it receives the first bar's
                // callbacks.
                indicatorViewPagerStories.setStoriesListener(storiesListener)
                indicatorViewPagerStories.start()
                // Repeat the first slide at the end of the carousel
                val cloneElement = itemsCarousel[0]
                cloneElement.order = 10000
                itemsCarousel.add(cloneElement)
                val adapter  = ImageSliderAdapter(context,itemsCarousel)
                viewPagerNewStoreDetail.setPageTransformer(FadePageTransformer())
                // Unregistering first keeps the shared callback attached once when the same pager
                // is bound again; unregistering a callback that is not registered does nothing.
                viewPagerNewStoreDetail.unregisterOnPageChangeCallback(pageChangeCallback)
                viewPagerNewStoreDetail.registerOnPageChangeCallback(pageChangeCallback)
                viewPagerNewStoreDetail.setPageTransformer(FadePageTransformer())
                // A new ImageSliderAdapter is created on every bind, built from the list that
                // includes the repeated slide.
                viewPagerNewStoreDetail.adapter = adapter
            }
        }
        else if (holder is ZomatoViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as ZomatoItem
                // With no user rating, the bar shows 0 and the text field is left empty.
                averageRatingBar.rating = item.zomato.userRating?.aggregateRating ?: 0.0F
                // Built from a fixed prefix and suffix; for example, averageCostForTwo 150 gives
                // "AED 150 / two people".
                avgCostForTowTxtView.text = "AED ".plus(item.zomato.averageCostForTwo).plus(" / two people")
                cuisinesTxtView.text = item.zomato.cuisines.toString()
                averageRatingTxtView.text = item.zomato.userRating?.aggregateRating?.toString() ?: ""
                // Wraps the vote count in brackets; for example, 42 gives "(42 votes)".
                numberOfVotesTextView.text = "(".plus(item.zomato.userRating?.votes.toString()).plus(" votes)")
            }
        }
        else if (holder is EntertainmentViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as EntertainmentItem
                val itemAdapter = item.storeProperties.products
                // A null or empty product list hides the list and leaves the title unset.
                if(itemAdapter == null || itemAdapter.isEmpty()) {
                    recyclerView.visibility = View.GONE
                }else{
                    title.text = item.storeProperties.store.commonData?.data?.experianceSectionTitle
                    val adapter = itemAdapter?.let { EntertainmentAdapter(it) }
                    adapter?.setOnItemClickListener(EntertainmentClickAction(item,this@NewStoreDetailAdapter))
                    recyclerView.adapter = adapter
                    // Products scroll horizontally, and a new adapter and layout manager are set
                    // on every bind.
                    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
        }
        else if (holder is DigitalConciergeViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as DigitalConciergeItem
                title.text = item.digitalConciergeSection.title
                subtitle.text = item.digitalConciergeSection.description
                btnSign.text = item.digitalConciergeSection.ctaLabel
                // The image is loaded only when the section has a URL; otherwise the view keeps
                // whatever it showed before.
                item.digitalConciergeSection.image?.let { url ->
                    context.getImageLoader().load(url).into(image)
                }
                btnSign.setOnClickListener(DigitalConciergeClickListener(this@NewStoreDetailAdapter,item))
            }
        }
        else if (holder is SmbuViewHolder) {
            with(holder.binding) {
                val item = datasource[position] as CalneDexStoreProducts
                // Uses the item's CTA title when it is non-null and non-empty, and otherwise falls
                // back to the string resource.
                buttonShopNewProducts.text = if(item.ctaTitle!=null && item.ctaTitle!!.isNotEmpty()) item.ctaTitle else root.context.getString(R.string.shop_all_products)

                titleTv.text = item.sectionTitle
                textLabel.visibility = View.GONE
                // The product list and its click handler are set even when items is null.
                recyclerView.setDataList(item.items)
                recyclerView.setOnItemClickListener(SmbuProductClickAction(item,this@NewStoreDetailAdapter))
                with(holder.binding){
                    val item = datasource[position] as CalneDexStoreProducts
                    // Shown only when there are more products than fit on one page
                    buttonShopNewProducts.visibility = if(item.items?.isEmpty() != true && (item.items?.size ?: 0) > NewInProductAdapter().pageSize) View.VISIBLE else View.GONE
                    buttonShopNewProducts.setOnClickListener(ConciergeProductsClickListener(this@NewStoreDetailAdapter))
                }
            }

        }
    }
    /**
     * Captures the context that every bind branch uses. The else branch makes any unknown view
     * type use the description layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(ItemNewStoreDetailTitleBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_DESCRIPTION -> DescriptionViewHolder(ItemStoreDetailDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_STATUS -> StoreStatusViewHolder(StoreOpeneingStatusCellBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_NAVIGATION -> NavigateViewHolder(StoreNavigationCellBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_BUTTON -> ParkingViewHolder(StoreParkingCellBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_NAVIGATE_FOOD_MENU -> FoodDrinkViewHolder(
                StoreFoodNavCellBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_NAVIGATE_IMAGE_BUTTON -> DirectionViewHolder(
                StoreDirectionCellBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_RESTAURANT_CARD -> ZomatoViewHolder(ItemZomatoBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_EXPERIANCES -> EntertainmentViewHolder(ItemEntertaimentBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_OFFER -> OffersViewHolder(
                OfferNewStoreItemBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_IMAGE -> ImageViewHolder(
                ItemNewStoreDetailImageBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_VIDEO -> VideoViewHolder(
                ItemNewStoreDetailVideoBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            TYPE_IMAGE_SLIDER -> ImageSliderViewHolder(
                ItemNewStoreDetailImageSliderBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))

            TYPE_DIGITAL_CONCIERGE -> DigitalConciergeViewHolder(
                ItemNewStoreDetailsDigitalConciergeBinding.inflate(
                    LayoutInflater.from(parent.context),parent,false))
            TYPE_SMBU_PRODUCTS -> SmbuViewHolder(
                ItemHomeNewInRootBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
            else -> DescriptionViewHolder(
                ItemStoreDetailDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
        }
    }

    /**
     * Does nothing if no slider row was ever bound. Otherwise it unregisters the shared page
     * callback and cancels each bar's running animation, removing the listener first so the cancel
     * triggers no more bar callbacks.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (!::imageSliderViewItem.isInitialized) return
        imageSliderViewItem.viewPagerNewStoreDetail.unregisterOnPageChangeCallback(pageChangeCallback)
        imageSliderViewItem.indicatorViewPagerStories?.let {
            for (bar in it.bars) {
                if (bar.progressAnimation != null) {
                    bar.progressAnimation!!.setAnimationListener(null)
                    bar.progressAnimation!!.cancel()
                    bar.progressAnimation = null
                }
            }
        }
    }
    class TitleViewHolder(val binding: ItemNewStoreDetailTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
    class VideoViewHolder(val binding: ItemNewStoreDetailVideoBinding) :
        RecyclerView.ViewHolder(binding.root)
    class ImageViewHolder(val binding: ItemNewStoreDetailImageBinding) :
        RecyclerView.ViewHolder(binding.root)
    class ImageSliderViewHolder(val binding: ItemNewStoreDetailImageSliderBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * The holders built on BaseBindingViewHolder have empty bind bodies, because all binding
     * happens in onBindViewHolder.
     */
    class StoreStatusViewHolder(var binding: StoreOpeneingStatusCellBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class DescriptionViewHolder(val binding: ItemStoreDetailDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root)
    class NavigateViewHolder(var binding: StoreNavigationCellBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class DirectionViewHolder(var binding: StoreDirectionCellBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class FoodDrinkViewHolder(var binding: StoreFoodNavCellBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class ParkingViewHolder(var binding: StoreParkingCellBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class ZomatoViewHolder(var binding: ItemZomatoBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class OffersViewHolder(var binding: OfferNewStoreItemBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class EntertainmentViewHolder(var binding: ItemEntertaimentBinding): BaseBindingViewHolder(binding) {
        override fun bind(position: Int) {}
    }
    class  DigitalConciergeViewHolder(val binding: ItemNewStoreDetailsDigitalConciergeBinding): RecyclerView.ViewHolder(binding.root)
    class SmbuViewHolder(val binding: ItemHomeNewInRootBinding): RecyclerView.ViewHolder(binding.root)



    class TitleItem(var title: String): ListItem<String> {
        override fun getType(): Int = TYPE_TITLE
    }

    class DescriptionItem(@JvmField var storeDescription: String): ListItem<String> {
        override fun getType() = TYPE_DESCRIPTION
    }
    /**
     * openingTime must be "opening-closing" text for the status bind, and openingHours is passed
     * unchanged to the opening-hours click.
     */
    class StoreStatusItem(@JvmField var openingHours:Map<String,String>,var openingTime: String, var isStoreOpened: Boolean): ListItem<Map<String, String>> {
        override fun getType() = TYPE_STATUS
    }
    class StoreNavigateItem( var title: String): ListItem<String> {
        override fun getType(): Int = TYPE_NAVIGATION
    }
    class StoreFoodDrinkItem( var menuItems: List<String>): ListItem<List<String>> {
        override fun getType(): Int = TYPE_NAVIGATE_FOOD_MENU
    }
    class StoreDirectionItem : ListItem<String> {override fun getType() = TYPE_NAVIGATE_IMAGE_BUTTON }
    /**
     * A null entrance leaves the parking subtitle unchanged.
     */
    class StoreParkingItem( var entrance: String?  , var parkingDetails: ParkingDetails): ListItem<ParkingDetails> {
        override fun getType() = TYPE_BUTTON
    }

    class VideoItem(@JvmField var videoUrl: String, var thumbnail: String): ListItem<String> {
        override fun getType() = TYPE_VIDEO
    }
    class ImageItem(@JvmField var imageUrl: String): ListItem<String> {
        override fun getType() = TYPE_IMAGE
    }
    class OffersItem(@JvmField var storeProperties: StoreExtendedProperties): ListItem<StoreExtendedProperties> {
        override fun getType() = TYPE_OFFER
    }
    /**
     * Nullable by type, but the slider bind dereferences it with !! and reads element 0, so it
     * must be non-null and hold at least one image.
     */
    class ImageSliderItem(var images: ArrayList<MediaImageSlider>?): ListItem<ArrayList<MediaImageSlider>> {
        override fun getType() = TYPE_IMAGE_SLIDER
    }
    class ZomatoItem(var zomato: Zomato): ListItem<Zomato> {
        override fun getType() = TYPE_RESTAURANT_CARD
    }
    class EntertainmentItem(var storeProperties: StoreExtendedProperties): ListItem<StoreExtendedProperties> {
        override fun getType() = TYPE_EXPERIANCES
    }
    class  DigitalConciergeItem(@JvmField var digitalConciergeSection: DigitalConciergeSection): ListItem<DigitalConciergeSection> {
        override fun getType() = TYPE_DIGITAL_CONCIERGE
    }
    /**
     * Any of the three values may be null; the bind falls back to a string resource when ctaTitle
     * is null or empty, and hides the shop button when items is null.
     */
    class  CalneDexStoreProducts(val items: List<ProductData>?,var ctaTitle: String?,var sectionTitle: String?): ListItem<List<ProductData>> {
        override fun getType() = TYPE_SMBU_PRODUCTS
    }


    /**
     * T is not used by any member; only getType decides the layout and bind branch.
     */
    interface ListItem<T> {
        fun getType(): Int
    }
    interface NavigationListener {
        fun navigateToParking()
        fun navigateToStoreMap()
        fun onMenuItemClicked()
        fun onReadMoreClicked(description: String)
        fun offerItemClick(offer: Offer, offerPosition:Int)
        fun onImageClicked(imageUrl: String)
        fun onVideoClicked(video: String)
        fun onEntertainmentStoreClicked(entertainmen: Product, position: Int)
        fun onConnectNowDigitalConciergeClicked(deepLink:String)
        fun onOpeningHoursClick(openingHours: Map<String,String>)
        fun onViewStoreProductsClicked()
        fun onSMBUProductClicked(productData: ProductData)
        fun onSMBUProductWishListClicked(productData: ProductData)
    }
    /**
     * Each value must be unique, because onCreateViewHolder maps it to exactly one layout. Only
     * the restaurant and experiences types can be seen outside this class.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_STATUS = 1
        private const val TYPE_NAVIGATION = 2
        private const val TYPE_NAVIGATE_FOOD_MENU = 4
        private const val TYPE_BUTTON = 3
        private const val TYPE_NAVIGATE_IMAGE_BUTTON = 5
        private const val TYPE_OFFER = 8
        private const val TYPE_VIDEO = 10
        private const val TYPE_IMAGE = 9
        private const val TYPE_IMAGE_SLIDER = 11
        private const val TYPE_DESCRIPTION = 12
        private const val TYPE_DIGITAL_CONCIERGE = 13
        const val TYPE_RESTAURANT_CARD = 6
        const val TYPE_EXPERIANCES = 7
        private const val TYPE_SMBU_PRODUCTS = 18
    }
}
