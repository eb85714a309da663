/*
 * Renders a store's detail screen as one RecyclerView list of unlike sections, each entry a
 * DetailItem whose type number picks a layout and holder in onCreateViewHolder. onBindViewHolder
 * then dispatches on the holder's class and casts the same entry back to its concrete item class.
 * So a type number, a holder class and an item class must always agree. Nested lists (similar
 * brands, trends products, menu thumbnails, gallery) get child adapters or posted setup runnables
 * at bind time. Clicks go to handler objects built with a reference to the adapter, through which
 * its public listener is reachable.
 */
package app.store.detail

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.github.lzyzsd.circleprogress.ArcProgress
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.stores.ShareTag
import com.landerel.maf.data.usecases.stores.Status
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.stores.StoreVideo
import com.landerel.maf.data.usecases.stores.Zomato
import i.a0.a.g.f.widget.EdgeSpaceItemDecoration
import app.ui.util.getImageLoader
import app.ui.util.setClickableHtml
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import kotlinx.android.synthetic.main.item_calnedex_store_products.view.*
import kotlinx.android.synthetic.main.item_store_detail_description.view.*
import kotlinx.android.synthetic.main.item_store_detail_gallery.view.*
import kotlinx.android.synthetic.main.item_store_detail_header.view.*
import kotlinx.android.synthetic.main.item_store_detail_header.view.textFloor
import kotlinx.android.synthetic.main.item_store_detail_similar_brands.view.*
import kotlinx.android.synthetic.main.item_store_detail_zomato_menu.view.*
import kotlinx.android.synthetic.main.item_store_detail_zomato_rating.view.*
import kotlinx.android.synthetic.main.item_store_details_chat_with_us.view.*
import kotlinx.android.synthetic.main.item_store_details_maf_share.view.*
import kotlinx.android.synthetic.main.item_store_details_nearest_parking_availability.view.*
import kotlinx.android.synthetic.main.layout_store_details_trends_doorestep.view.*
import java.util.regex.Pattern
import kotlin.math.ceil
import java.util.Locale

class StoreDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from parent.context every time onCreateViewHolder runs. As a lateinit it becomes
     * readable only after the first holder is created, which RecyclerView does before binding that
     * holder.
     */
    lateinit var context: Context

    /**
     * Callback target for the section actions. It is lateinit, so a read before the host assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var listener: StoreDetailListener

    /**
     * Typed as ZomatoMenuAdapter and lateinit; reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuAdapter: ZomatoMenuAdapter

    /**
     * Gates the header's status icon and text. When false, the header bind leaves those two views
     * untouched, so they keep whatever visibility the layout or an earlier bind gave them.
     * Changing the flag does not rebind anything by itself.
     */
    var showStoreStatus = false

    /**
     * Position i maps to items[i] both for the view type and for binding. The adapter does not
     * observe this list, so callers that change it must send the matching notify call themselves.
     */
    var items = ArrayList<DetailItem<*>>()

    /**
     * Maps the number from getItemViewType to a layout and holder class. Type 2 (DescriptionItem)
     * has no branch of its own and falls into else, as does any unknown number. An unknown type
     * therefore gets the description layout and then fails the DescriptionItem cast in
     * onBindViewHolder. A type-1 entry must implement HeaderItem, since the header bind casts to
     * it. Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            1 -> {
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_header, parent, false))
            }
            3 -> {
                ZomatoRatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_zomato_rating, parent, false))
            }
            4 -> {
                ZomatoMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_zomato_menu, parent, false))
            }
            5 -> {
                SimilarBrandsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_similar_brands, parent, false))
            }
            6 -> {
                NearestParkingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_details_nearest_parking_availability, parent, false))
            }
            7 -> {
                MafShareViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_details_maf_share, parent, false))
            }
            8 -> {
                ShopOnlineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_details_shop_online, parent, false))
            }
            9 -> {
                TrendsProductsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_store_details_trends_doorestep, parent, false))
            }
            10 -> {
                GalleryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_gallery, parent, false))
            }
            11 -> {
                PdfCataloguesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_pdf_catalogue, parent, false))
            }
            12 -> {
                ChatWithUsViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_store_details_chat_with_us, parent, false)
                )
            }
            13 -> {
                StoreProductsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calnedex_store_products, parent, false))
            }
            else -> {
                DescriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail_description, parent, false))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * This number becomes the viewType passed to onCreateViewHolder; for example, a ShopOnlineItem
     * returns 8 and is shown in a ShopOnlineViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Chooses the branch by holder class, not by view type, and then casts items[position] to that
     * branch's item class; a mismatch throws ClassCastException. Inside each apply block the
     * synthetic view names resolve against the holder's itemView, which is also the receiver for
     * bare calls such as setOnSafeClickListener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.itemView.apply {

                    // Star-projected because HeaderItem is generic in its payload, and the bind
                    // only reads header members, never the payload.
                    val headerItem = items[position] as HeaderItem<*>

                    // Bind store name
                    textStoreTitle.text = headerItem.getStoreName()

                    // Bind opening hours
                    headerItem.openingHours?.let {
                        // Puts the hours into opening_hours_formatted and upper-cases the whole
                        // formatted result with the default locale, including the label words from
                        // resources. A null value hides the row instead.
                        textOpeningHours.text =
                            this@StoreDetailAdapter.context.getString(
                                    R.string.opening_hours_formatted,
                                    it
                            ).uppercase(Locale.getDefault())
                        textOpeningHours.visibility = View.VISIBLE
                    } ?: run {
                        textOpeningHours.visibility = View.GONE
                    }

                    // Bind Floor
                    headerItem.floor?.let {
                        textFloor.text =it
                        textFloor.visibility = View.VISIBLE
                    } ?: run {
                        textFloor.visibility = View.GONE
                    }

                    // Bind Parking
                    textParkingTitle.setVisibleOrGone(false)
                    // The header never shows parking: both its parking views are hidden on every
                    // bind, whatever the item holds.
                    textParkingHeader.setVisibleOrGone(false)

                    // Bind store image
                    headerItem.getImageUrl()?.let {
                        // A non-null URL is loaded center-cropped into imageStore and the
                        // default-image group is hidden; a null URL shows that group instead.
                        this@StoreDetailAdapter.context.getImageLoader()
                                .asDrawable()
                                .load(it)
                                .centerCrop()
                                .into(imageStore)
                        groupDefaultImage.visibility = View.GONE
                    } ?: run {
                        groupDefaultImage.visibility = View.VISIBLE
                    }

                    // Bind phone number
                    val phone = headerItem.phone
                    // The call row is made visible and given its handler only when a phone number
                    // is present.
                    if (phone != null) {
                        layoutCallStore.visibility = View.VISIBLE
                        layoutCallStore.setOnSafeClickListener(CallClickHandler(this@StoreDetailAdapter, phone))
                    }

                    // Bind if header items has Offer
                    layoutOffers.setOnSafeClickListener(OfferClickHandler(this@StoreDetailAdapter))

                    layoutProducts.setOnSafeClickListener(ProductsClickHandler(this@StoreDetailAdapter))

                    // The offers handler is attached on every bind, but the row is visible only
                    // when hasOffer is true.
                    if (headerItem.hasOffer.not()) {
                        layoutOffers.visibility = View.GONE
                    } else {
                        layoutOffers.visibility = View.VISIBLE
                    }

                    // Small text size and large text size
                    if (headerItem.getStoreName().length > 18) {
                        // Names over 18 characters use the long-name size: a 19-character name
                        // gets long_store_name_text_size, an 18-character one the short size.
                        // getDimension returns pixels, hence COMPLEX_UNIT_PX.
                        textStoreTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            this@StoreDetailAdapter.context.resources.getDimension(R.dimen.long_store_name_text_size)
                        )
                    } else {
                        textStoreTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            this@StoreDetailAdapter.context.resources.getDimension(R.dimen.short_store_name_text_size)
                        )
                    }

                    // Show or hide
                    if (headerItem.hasNonTicketProducts) {
                        layoutProducts.visibility = View.VISIBLE
                    } else {
                        layoutProducts.visibility = View.GONE
                    }

                    // With the flag on, a null status hides both the icon and the text. Otherwise
                    // the icon is loaded from storeStatus.icon and the text is shown.
                    if (showStoreStatus) {

                        val storeStatus = headerItem.getStoreStatus()
                        if (storeStatus != null) {
                            textStatus.visibility = View.VISIBLE
                            imageStatus.visibility = View.VISIBLE
                            this@StoreDetailAdapter.context.getImageLoader()
                                    .load(storeStatus.icon)
                                    .into(imageStatus)
                            textStatus.text = storeStatus.text
                        } else {
                            textStatus.visibility = View.GONE
                            imageStatus.visibility = View.GONE
                        }
                    }
                }
            }
            is DescriptionViewHolder -> {
                holder.itemView.apply {
                    val descriptionItem = items[position] as DescriptionItem

                    // Drop the first inline text color from the description
                    val matcher = Pattern.compile("color: ([^;]+)").matcher(descriptionItem.storeDescription)
                    // The pattern matches "color: " plus everything up to the next semicolon, and
                    // replaceFirst removes only that span, keeping the semicolon. For example,
                    // "color: red; font-size: 14px" becomes "; font-size: 14px". The result is
                    // written back into the item, so a later bind of the same item removes the
                    // next color declaration, if there is one.
                    if (matcher.find()) {
                        descriptionItem.storeDescription = matcher.replaceFirst("")
                    }

                    textDescription.setClickableHtml(descriptionItem.storeDescription)

                    // Posted, so the read-more check runs on a later turn of the main thread,
                    // after the text set just above has been applied. The runnable is handed the
                    // whole row view.
                    textDescription.post(ReadMoreVisibilityRunnable(this))

                    textReadMore.setHtmlText(this@StoreDetailAdapter.context.resources.getString(R.string.read_more))

                    // The toggle listener and the expand listener below both receive the adapter
                    // and the row view, so they can act on the row's own views.
                    textReadMore.setOnClickListener(ReadMoreToggleListener(this@StoreDetailAdapter, this))


                    textDescription.addOnExpandListener(ReadMoreExpandListener(this, this@StoreDetailAdapter))
                }
            }
            is ZomatoRatingViewHolder -> {
                holder.itemView.apply {
                    val zomatoRatingItem = items[position] as ZomatoRatingItem
                    val userRating = zomatoRatingItem.zomato.userRating
                    if (userRating != null) {
                        // The bar falls back to 0 when aggregateRating is null, but the text
                        // formats aggregateRating and votes through toString, so a null there
                        // prints as "null". With no userRating, the bar and rating text are not
                        // touched.
                        ratingBar.rating =
                            (userRating.aggregateRating ?: 0F)
                        textRating.text =
                            context.getString(
                                R.string.rating_vote,
                                userRating.aggregateRating.toString(),
                                userRating.votes.toString()
                            )
                    }
                    textCuisines.text = zomatoRatingItem.zomato.cuisines
                    // averageCostForTwo is turned into a string before it fills the average_cost
                    // template.
                    textAverageCost.text =
                        context.getString(
                            R.string.average_cost,
                            zomatoRatingItem.zomato.averageCostForTwo.toString()
                        )
                }
            }
            is ZomatoMenuViewHolder -> {
                holder.itemView.apply {
                    // The menu setup runnable is posted before the layout manager is assigned. It
                    // only runs after this bind returns, so the horizontal LinearLayoutManager is
                    // already in place by then.
                    val zomatoMenuItem = items[position] as ZomatoMenuItem

                    // Set up the menu once the layout is done.
                    recyclerMenuThumbnail.post(MenuSetupRunnable(this@StoreDetailAdapter, this, zomatoMenuItem))

                    // Setup recycler
                    recyclerMenuThumbnail.layoutManager =
                        LinearLayoutManager(this@StoreDetailAdapter.context, RecyclerView.HORIZONTAL, false)
                }
            }
            is SimilarBrandsViewHolder -> {
                holder.itemView.apply {
                    val similarBrandsItem = items[position] as SimilarBrandsItem
                    val brands = similarBrandsItem.similarBrands

                    // Both brand handlers hold the adapter.
                    val onBrandClicked = BrandClickHandler(this@StoreDetailAdapter)

                    val onMoreBrandClicked = MoreBrandsClickHandler(this@StoreDetailAdapter)

                    // A new child adapter is built on every bind from the item's current brand
                    // list, replacing whatever the recycled row had.
                    val adapter = SimilarBrandsAdapter(
                        brands,
                        onBrandClicked,
                        onMoreBrandClicked
                    )

                    // Setup recyclerSimilarBrands
                    recyclerSimilarBrands.layoutManager =
                        LinearLayoutManager(this@StoreDetailAdapter.context, RecyclerView.HORIZONTAL, false)

                    recyclerSimilarBrands.adapter = adapter

                    // A recycled view keeps its old decoration
                    while (recyclerSimilarBrands.itemDecorationCount > 0) {
                        // Removing index 0 until the count hits zero clears every decoration, so
                        // exactly one EdgeSpaceItemDecoration remains after the add below, however
                        // often the row is rebound.
                        recyclerSimilarBrands.removeItemDecorationAt(0)
                    }

                    // The decoration gets the brand count as it is at this bind, plus the
                    // similar-brands spacing already converted to pixels.
                    recyclerSimilarBrands.addItemDecoration(
                        EdgeSpaceItemDecoration(
                            similarBrandsItem.similarBrands.size,
                            this@StoreDetailAdapter.context.resources.getDimensionPixelSize(R.dimen.space_between_similar_brands),
                            0
                        )
                    )

                    // titleId is a string resource id resolved here, so each item can carry its
                    // own heading.
                    textTitle.text = this@StoreDetailAdapter.context.getString(similarBrandsItem.titleId)

                    // Notifies the newly built adapter so the recycler draws its rows.
                    adapter.notifyDataSetChanged()
                }
            }
            is NearestParkingViewHolder -> {
                holder.itemView.apply {
                    val nearestParkingItem = items[position] as NearestParkingItem

                    val store = nearestParkingItem.store

                    // A null parkingInfo hides the text row.
                    store.parkingInfo?.let {
                        textParking.text = it
                        textParking.visibility = View.VISIBLE
                    } ?: run {
                        textParking.visibility = View.GONE
                    }

                    // A null or empty fullParkMsg hides the no-parking text; the text is still set
                    // to "" first so no earlier message stays in the view.
                    textNoParking.text = store.fullParkMsg ?: ""
                    textNoParking.setVisibleOrGone(!store.fullParkMsg.isNullOrEmpty())

                    // parkingDetails is dereferenced with !!, so a store without parking details
                    // throws NullPointerException here. Color.parseColor throws
                    // IllegalArgumentException for a color string it cannot parse.
                    viewColor.setBackgroundColor(Color.parseColor(store.parkingDetails!!.color))

                    textFloor.text = store.parkingDetails!!.abbrvName

                    // The count text is only set when available is non-null. The percentage below
                    // is 0 when available or total is missing.
                    store.parkingDetails?.let { parking ->
                        parking.available?.toInt()?.let {

                            // Only the available digits are colored. With available 42 and total
                            // 100, the text reads "42 /100" and the span covers "42". A null total
                            // appends " /null", and a null available leaves the count text as it
                            // was.
                            val spannableText = SpannableStringBuilder(it.toString())
                            val availableParkingCountTextColor = ResourcesCompat.getColor(
                                this@StoreDetailAdapter.context.resources,
                                R.color.available_parking_not_occupied_count_color,
                                null
                            )

                            spannableText.setSpan(
                                ForegroundColorSpan(availableParkingCountTextColor),
                                0,
                                it.toString().length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            textAvailableCount.text =
                                spannableText.append(" /${parking.total}")
                        }
                        // Rounded up: 37 of 120 is 30.83, which becomes 31. A null available or
                        // total gives 0. A total of 0 makes the division infinite or NaN, which
                        // toInt turns into Int.MAX_VALUE or 0.
                        val availablePercent = parking.available?.let { available ->
                            parking.total?.let { ceil((available.toDouble() / it) * 100).toInt() }
                        } ?: 0

                        // The safe calls skip a missing view. The arc shows the percent computed
                        // above, while the label shows the model's own availablePercent string.
                        layoutParkingPercentage.findViewById<ArcProgress>(R.id.progressArc)
                            ?.progress = (availablePercent)
                        layoutParkingPercentage.findViewById<TextView>(R.id.textPercent)?.text =
                            parking.availablePercent
                    }

                    // Navigate to parking screen
                    textTakeMeThere.setOnSafeClickListener(ParkingClickHandler(this@StoreDetailAdapter))

                    // A null or empty entrance hides the label; otherwise the entrance is placed
                    // into label_parking_availability_entrance.
                    if (store.entrance.isNullOrEmpty()) {
                        textParkingEntrance.visibility = View.GONE
                    } else {
                        textParkingEntrance.visibility = View.VISIBLE
                        textParkingEntrance.text =
                            this@StoreDetailAdapter.context.getString(
                                R.string.label_parking_availability_entrance,
                                store.entrance
                            )
                    }
                }
            }
            is MafShareViewHolder -> {
                holder.itemView.apply {
                    val mafShareItem = items[position] as MafShareItem
                    // Falls back to the maf_share string when the share tag carries no message.
                    textMafShare.text =
                        mafShareItem.shareTag.shareTagMessage ?: this@StoreDetailAdapter.context.getString(R.string.maf_share)
                }
            }
            is ShopOnlineViewHolder -> {
                holder.itemView.apply {
                    val shopOnlineItem = items[position] as ShopOnlineItem
                    // The whole row view is the click target.
                    setOnSafeClickListener(ShopOnlineClickHandler(this@StoreDetailAdapter))
                }
            }
            is TrendsProductsViewHolder -> {
                holder.itemView.apply {
                    val trendsProductsItem = items[position] as TrendsProductsItem

                    val products = trendsProductsItem.trendsProducts

                    // Setup Adapter
                    val adapter = TrendsProductAdapter(products).apply {
                        animateItems = false
                        setOnItemClickListener(TrendsProductClickHandler(this@StoreDetailAdapter, trendsProductsItem))
                    }
                    recyclerTrendsProducts.adapter = adapter


                    layoutBrowseStore.setOnClickListener(BrowseTrendsClickListener(this@StoreDetailAdapter))

                    adapter.notifyDataSetChanged()
                }
            }
            is GalleryViewHolder -> {
                holder.itemView.apply {
                    val imagesVideoItem = items[position] as ImagesVideosItem

                    val galleryImages = imagesVideoItem.galleryImages
                    // The images group shows only for a non-null, non-empty list. The setup
                    // runnable is posted on the row and gets the row, the item and the adapter.
                    if (galleryImages != null && galleryImages.size > 0) {
                        groupImages.visibility = View.VISIBLE

                        // Set up the images once the layout is done.
                        post(ImagesVideosSetupRunnable(this, imagesVideoItem, this@StoreDetailAdapter))
                    } else {
                        groupImages.visibility = View.GONE
                    }

                    val video = imagesVideoItem.storeVideo
                    // The video group shows only when a video exists. Its poster loads from
                    // imagePosterPath, and tapping the thumbnail hands that video to its listener.
                    if (video != null) {
                        this@StoreDetailAdapter.context.getImageLoader()
                            .load(video.imagePosterPath)
                            .into(imageVideoThumbnail)

                        groupVideo.visibility = View.VISIBLE
                        imageVideoThumbnail.setOnClickListener(StoreVideoClickListener(this@StoreDetailAdapter, video))
                    } else {
                        groupVideo.visibility = View.GONE
                    }
                }
            }
            is PdfCataloguesViewHolder -> {
                holder.itemView.apply {
                    val pdfCataloguesItem = items[position] as PdfCataloguesItem
                    // The whole row is clickable, and the handler gets the item with its catalogue
                    // list.
                    setOnSafeClickListener(PdfCataloguesClickHandler(this@StoreDetailAdapter, pdfCataloguesItem))
                }
            }
            is ChatWithUsViewHolder -> {
                holder.itemView.apply {
                    val chatItem = items[position] as ChatWithUsItem
                    // A null title or description leaves the matching text view empty. The
                    // WhatsApp handler gets the whole item, including link and subtitles that are
                    // not shown here.
                    textChatTitle.text = chatItem.title
                    textChatDescription.text = chatItem.description
                    buttonOpenWhatsapp.setOnSafeClickListener(WhatsAppClickHandler(chatItem, this@StoreDetailAdapter))
                }
            }
            is StoreProductsViewHolder -> {
                holder.itemView.apply {
                    // The payload is cast unchecked through `object`. StoreProductsItem satisfies
                    // this with its product list, while a list of some other element type would
                    // fail only when an element is later read.
                    val storeProductsItem = items[position].`object` as List<ProductData>

                    // Setup Adapter
                    productsRecycler.setDataList(storeProductsItem)
                    // The recycler and the item click handler share the same list instance.
                    productsRecycler.setOnItemClickListener(ProductItemClickHandler(storeProductsItem, this@StoreDetailAdapter))

                    layoutViewFullCollection.setOnSafeClickListener(ViewStoreProductsClickHandler(this@StoreDetailAdapter))
                }
            }
        }
    }

    /**
     * The holders carry no fields: views are reached through synthetic accessors on itemView, and
     * each class serves only as the dispatch key in onBindViewHolder.
     */
    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ZomatoRatingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ZomatoMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class SimilarBrandsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class NearestParkingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class MafShareViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ShopOnlineViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class TrendsProductsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PdfCataloguesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ChatWithUsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class StoreProductsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Fixes no type value, so implementers must return 1 to be shown in HeaderViewHolder. The
     * header bind reads the name, hours, floor, image URL, phone, offer and product flags, and
     * status.
     */
    interface HeaderItem<T> : DetailItem<T> {
        val floor: String?
        val hasNonTicketProducts: Boolean
        val hasOffer: Boolean
        fun getImageUrl(): String?
        val openingHours: String?
        val phone: String?
        fun getStoreName(): String
        fun getStoreStatus(): Status?
        val storeDescription: String?
        val parkingInfo: String?
        fun isShareOptionAvailable(): Boolean
    }

    /**
     * A var because the description bind rewrites it after stripping a color. Its type, 2, is
     * served by the else branch of onCreateViewHolder.
     */
    class DescriptionItem(var storeDescription: String) : DetailItem<Any> {
        override val `object`: Any
            get() = storeDescription
        override val type: Int
            get() = 2
    }

    /**
     * Type 3. The bind reads userRating, cuisines and averageCostForTwo from the wrapped object.
     */
    class ZomatoRatingItem(val zomato: Zomato) : DetailItem<Any> {
        override val `object`: Any
            get() = zomato
        override val type: Int
            get() = 3
    }

    /**
     * Type 4. The list is exposed as the payload, and the bind passes the whole item to the menu
     * setup runnable.
     */
    class ZomatoMenuItem(val menuItemsURL: ArrayList<ZomatoMenuAdapter.MenuThumbnail>) : DetailItem<Any> {
        override val `object`: Any
            get() = menuItemsURL
        override val type: Int
            get() = 4
    }

    /**
     * The out projection accepts a list of any SimilarBrandItem subtype. titleId must be a string
     * resource id, since the bind passes it to getString.
     */
    class SimilarBrandsItem(
        var similarBrands: ArrayList<out SimilarBrandsAdapter.SimilarBrandItem>,
        var titleId: Int
    ) : DetailItem<Any> {
        override val `object`: Any
            get() = similarBrands
        override val type: Int
            get() = 5
    }

    /**
     * Type 6. The wrapped store must have non-null parkingDetails, or the parking bind throws.
     */
    class NearestParkingItem(val store: Store) : DetailItem<Any> {
        override val `object`: Any
            get() = store
        override val type: Int
            get() = 6
    }

    /**
     * Type 7. Only shareTagMessage is read, and null falls back to a default string.
     */
    class MafShareItem(var shareTag: ShareTag) : DetailItem<Any> {
        override val `object`: Any
            get() = shareTag
        override val type: Int
            get() = 7
    }

    /**
     * Type 8. The payload is the boxed flag.
     */
    class ShopOnlineItem(var hasShopOnline: Boolean) : DetailItem<Any> {
        override val `object`: Any
            get() = hasShopOnline
        override val type: Int
            get() = 8
    }

    /**
     * Type 9. The list goes straight into a new TrendsProductAdapter on each bind.
     */
    class TrendsProductsItem(var trendsProducts: ArrayList<StoreProduct>) : DetailItem<Any> {
        override val `object`: Any
            get() = trendsProducts
        override val type: Int
            get() = 9
    }

    /**
     * Carries two payloads, so `object` returns the item itself. Either list or video may be null,
     * and each null hides its own group.
     */
    class ImagesVideosItem(
        val galleryImages: ArrayList<String>?,
        val storeVideo: StoreVideo?
    ) : DetailItem<Any> {
        override val `object`: Any
            get() = this
        override val type: Int
            get() = 10
    }

    /**
     * Type 11. The item, with its list, is handed to the row's click handler.
     */
    class PdfCataloguesItem(var PdfCatalogues: ArrayList<String>) : DetailItem<Any> {
        override val `object`: Any
            get() = PdfCatalogues
        override val type: Int
            get() = 11
    }

    /**
     * Type 12, with `object` returning the item itself. enabled and mallName are plain constructor
     * parameters, not stored as properties.
     */
    class ChatWithUsItem(
        var link: String?,
        var title: String?,
        enabled: Boolean?,
        var subTitle: String?,
        var description: String?,
        var subDescription: String?,
        mallName: String
    ) : DetailItem<Any> {
        override val `object`: Any
            get() = this
        override val type: Int
            get() = 12
    }

    /**
     * type decides layout and holder through onCreateViewHolder, and `object` exposes the payload.
     * Of all the branches, only the store-products bind reads `object` directly.
     */
    interface DetailItem<T> {
        val `object`: T
        val type: Int
    }

    /**
     * The adapter never calls these methods itself. Click handlers built with the adapter can
     * reach them through its public listener property, which must be assigned before any click.
     */
    interface StoreDetailListener {
        fun onOpenWhatsAppClicked(whatsAppLink: String, title: String?, description: String?)
        fun onCallClicked(phone: String)
        fun onOfferClicked()
        fun onProductsClicked(c4Product: Boolean)
        fun onMenuItemClicked(imageIndex: Int?)
        fun onBrandClicked(id: String)
        fun onMoreBrandClicked()
        fun onTrendsProductClicked(product: StoreProduct)
        fun onBrowseTrendsClicked()
        fun onGalleryImageClicked(image: String)
        fun onGalleryMoreImagesClicked()
        fun onVideoClicked(video: StoreVideo)
        fun onPdfCataloguesClicked(catalogues: ArrayList<String>)
        fun navigateToParking()
        fun onSMBUProductWishListClicked(productData: ProductData)
        fun onProductDetailsClicked(productData: ProductData)
        fun onViewStoreProductsClicked()
    }

    /**
     * Type 13. The store-products bind casts `object` to List<ProductData>, which this list
     * satisfies.
     */
    class StoreProductsItem(val items: List<ProductData>) : DetailItem<Any> {
        override val `object`: Any
            get() = items
        override val type: Int
            get() = 13
    }
}
