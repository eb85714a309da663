/*
 * Models a mall store built from a network StoreSchema and serves it to list, search, detail and
 * header views through the interfaces it implements. Two classifiers choose a detail layout from
 * the same fields but with different priorities: getStoreType returns a StoreType2 and
 * getNewStoreType returns a PageType. The opening-hours logic looks up today's entry in
 * openingTimes by its lowercase English day name, then checks the current hour against the parsed
 * range. The store moves between Android components as a Parcelable, so writeToParcel and
 * StoreParcelCreator must handle the same fields in the same order with the same null flags.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.map.ui.StoreListItem
import app.store.detail.StoreDetailAdapter.HeaderItem
import app.store.detail.StoreDetailPresenter.StoreType2
import app.store.detail2.StoreDetailPresenter.PageType
import app.ui.util.parseDate
import com.landerel.maf.data.network.schemas.ExtraFields
import com.landerel.maf.data.network.schemas.GalleryImage
import com.landerel.maf.data.network.schemas.StorePdfFile
import com.landerel.maf.data.network.schemas.StoreSchema
import com.landerel.maf.data.usecases.search.SearchItem
import com.landerel.maf.view.SearchListHeaderView.FilterType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Every property is mutable, and the interface accessors (getItem, object, getText, itemName)
 * return this store or its name rather than a copy.
 */
@Keep
data class Store constructor(
    var id: String,
    var name: String?,
    override var phone: String?,
    var category: String?,
    var subcategory: String?,
    var icon: String?,
    override var floor: String?,
    var parking: String?,
    var zentarioId: Int?,
    var description: String?,
    var hasLoyalty: Boolean,
    override var hasOffer: Boolean,
    var image: String?,
    var zomato: Zomato?,
    var parkingDetails: ParkingDetails?,
    var categoryId: Int?,
    var tickets: ArrayList<Ticket>?,
    var openingTimes: Map<String, String>?,
    var additionalFeatures: Array<String>?,
    private val hasProducts: Boolean,
    var fullParkMsg: String?,
    var shareTag: ShareTag?,
    var hasOnlineShopping: Boolean,
    var isFavorite: Boolean,
    var entrance: String?,
    var status: Status?,
    var storeGallery: Array<GalleryImage>?,
    var storePdf: Array<StorePdfFile>?,
    var storeVideos: Array<StoreVideo>?,
    var isTrend: Boolean?,
    var storeFuture: NorleMex?,
    var howItWork: HowItWork?,
    var calneDexInfo: CalneDexInfo?,
    var extraFields: ExtraFields? = null,
    var commonData: CommonData? = null
) : StoreListItem, Parcelable, SearchItem, HeaderItem<Store> {

    /**
     * Maps the schema one field at a time, renaming logo to icon, zomatoModels to zomato,
     * parkingZoneModels to parkingDetails and hasProduct to hasProducts. A missing hasLoyalty,
     * hasOffer, hasProduct, hasOnlineShopping or isFavorite becomes false, while isTrend stays
     * nullable.
     */
    constructor(schema: StoreSchema) : this(
        id = schema.id,
        name = schema.name,
        phone = schema.phone,
        category = schema.category,
        subcategory = schema.subcategory,
        icon = schema.logo,
        floor = schema.floor,
        parking = schema.parking,
        zentarioId = schema.zentarioId,
        description = schema.description,
        hasLoyalty = schema.hasLoyalty ?: false,
        hasOffer = schema.hasOffer ?: false,
        image = schema.image,
        zomato = schema.zomatoModels,
        parkingDetails = schema.parkingZoneModels,
        categoryId = schema.categoryId,
        tickets = schema.tickets,
        openingTimes = schema.openingTimes,
        additionalFeatures = schema.additionalFeatures,
        hasProducts = schema.hasProduct ?: false,
        fullParkMsg = schema.fullParkMsg,
        shareTag = schema.shareTag,
        hasOnlineShopping = schema.hasOnlineShopping ?: false,
        isFavorite = schema.isFavorite ?: false,
        entrance = schema.entrance,
        status = schema.status,
        storeGallery = schema.storeGallery,
        storePdf = schema.storePdf,
        storeVideos = schema.storeVideos,
        isTrend = schema.isTrend,
        storeFuture = schema.storeFuture,
        howItWork = schema.howItWork,
        calneDexInfo = schema.calneDexInfo,
        extraFields = schema.extraFields,
        commonData = schema.commonData
    )

    override fun getItem(): Store = this

    override val `object`: Store get() = this

    /**
     * Turns an empty description into null, so callers only need a null check; a blank string made
     * of spaces still passes through.
     */
    override val storeDescription: String?
        get() = if (description == "") null else description

    override val parkingInfo: String?
        get() = parking

    /**
     * An image equal to the fixed default-store URL is reported as null, so callers treat it the
     * same as a store with no image.
     */
    override fun getImageUrl(): String? {
        val tempImage = image
        return if (tempImage == "https://images.retailhub.example/stores/default.png") null else image
    }

    override fun getStoreStatus(): Status? {
        return status
    }

    /**
     * Requires name to be non-null; otherwise this throws NullPointerException. getText and
     * itemName follow the same rule.
     */
    override fun getStoreName(): String {
        return name!!
    }

    override fun isShareOptionAvailable(): Boolean {
        return hasLoyalty
    }

    /**
     * The day name is always formatted in Locale.UK, so on a Monday it yields "Monday", then
     * "monday" after lowercasing. openingTimes keys must be lowercase English day names, or the
     * lookup returns null.
     */
    private val openingHoursToday: String?
        private get() {
            val now = Date()
            val dayNameFormat = SimpleDateFormat("EEEE", Locale.UK)
            val dayName = dayNameFormat.format(now)
            return openingTimes?.get(dayName.lowercase(Locale.getDefault()))
        }

    /**
     * Compares at whole-hour resolution. At 14:30 the hour formats as "02PM", is lowercased to
     * "02pm" and parsed back to 14:00. With openingHours "10am - 10pm", both sides parse to 10:00
     * and 22:00, and 14:00 falls inside, giving true. Opening is inclusive and closing is
     * exclusive.
     */
    fun isCurrentTimeOnRange(): Boolean {
        val now = Date()
        val hourFormat = SimpleDateFormat("hha", Locale.UK)
        val currentHour = hourFormat.format(now)
        val temp = currentHour.lowercase(Locale.ROOT)
        val date = temp.parseDate("hha")
        // Accepts either a hyphen or an en dash as the separator; the pieces are trimmed before
        // parsing, so spaces around the dash are allowed.
        val stringDate = openingHours.split("-", "\u2013")
        val openingTime = tryParse(stringDate[0].trim())
        val closingTime = tryParse(stringDate[1].trim())
        return openingTime != null && closingTime != null && (date!!.after(openingTime) || date == openingTime) && date.before(closingTime)
    }

    /**
     * Tries "hha" first and then "hh:mma". For "10:30pm", the first pattern fails at the colon and
     * the second gives 22:30. A dateString containing "12am" becomes "11:59pm", fails "hha" and
     * parses as 23:59. dateString must be non-null.
     */
    private fun tryParse(dateString: String?): Date? {
        val formats = listOf("hha", "hh:mma")
        for (dateFormat in formats) {
            try {
                var temp: String
                // Midnight is mapped to the last minute of the day so it compares after other times
                if (dateString!!.contains("12am") || dateString.contains("12:00am")) {
                    temp = "11:59pm"
                } else {
                    temp = dateString
                }

                // The result carries only a time of day on the formatter's default date, which is
                // why it can be compared with the current hour parsed the same way.
                return SimpleDateFormat(dateFormat, Locale.UK).parse(temp)
            } catch (e: ParseException) {
                //We will try other formats on loop.
            }
        }
        // Reached only when no pattern matches; isCurrentTimeOnRange then treats the store as not
        // open.
        return null
    }

    /**
     * Falls back to an empty string when today has no entry or openingTimes is null.
     */
    override val openingHours: String
        get() = openingHoursToday ?: ""

    /**
     * True only for STORE_WITH_PRODUCTS, so a store that also has online shopping, or that ranks
     * as cinema, booking or tickets first, reports false.
     */
    override val hasNonTicketProducts: Boolean
        get() = getStoreType() == StoreType2.STORE_WITH_PRODUCTS

    /**
     * The category must match exactly and case-sensitively; any other category adds no filter. The
     * list always puts the category filter first, then offers, loyalty and online shopping, in
     * that order.
     */
    override fun getFilters(): ArrayList<FilterType> {
        val filters = ArrayList<FilterType>()
        when (category) {
            "Dining" -> filters.add(FilterType.DINING)
            "Shopping" -> filters.add(FilterType.SHOPPING)
            "Entertainment" -> filters.add(FilterType.ENTERTAINMENT)
        }
        if (hasOffer) {
            filters.add(FilterType.OFFERS)
        }
        if (hasLoyalty) {
            filters.add(FilterType.LOYALTY)
        }
        if (hasOnlineShopping) {
            filters.add(FilterType.SHOP_ONLINE)
        }
        return filters
    }

    /**
     * Priority order: the cinema feature, then a non-empty Zomato booking URL, then the tickets
     * feature, then the product and online-shopping flags. For example, hasProducts true with
     * hasOnlineShopping true yields STORE_WITH_ONLINE_SHOPPING_PRODUCTS, and online shopping
     * without products gives the same result.
     */
    fun getStoreType(): StoreType2 {
        if (additionalFeatures != null) {
            if (additionalFeatures!!.contains("cinema")) {
                return StoreType2.CINEMA
            }
        }
        if (zomato != null) {
            if (!zomato!!.bookUrl.isNullOrEmpty()) {
                return StoreType2.RESTAURANT_WITH_BOOKING
            }
        }
        if (additionalFeatures != null) {
            if (additionalFeatures!!.contains("tickets")) {
                return StoreType2.BOOKABLE_TICKETS
            }
        }
        if (hasProducts) {
            if (!hasOnlineShopping) {
                return StoreType2.STORE_WITH_PRODUCTS
            } else if (hasOnlineShopping) {
                return StoreType2.STORE_WITH_ONLINE_SHOPPING_PRODUCTS
            }
        } else {
            if (hasOnlineShopping) {
                return StoreType2.STORE_WITH_ONLINE_SHOPPING_PRODUCTS
            }
        }
        // Reached when none of the features, booking URL, products or online shopping apply.
        return StoreType2.STORE
    }

    /**
     * The priority differs from getStoreType: a booking URL wins over cinema here. Online shopping
     * depends on a non-empty calneDexInfo unitId, not on hasOnlineShopping.
     */
    fun getNewStoreType(): PageType {
        if (zomato != null) {
            if (!zomato!!.bookUrl.isNullOrEmpty()) {
                return PageType.RESTAURANT_WITH_BOOKING
            }
        }
        if (additionalFeatures != null) {
            if (additionalFeatures!!.contains("cinema")) {
                return PageType.CINEMA
            }
            if (additionalFeatures!!.contains("tickets")) {
                return PageType.BOOKABLE_TICKETS
            }
        }

        // A non-null storeFuture ranks below booking, cinema and tickets but above the
        // calneDexInfo check.
        if (this.isNorleMex){
            return PageType.STORE_OF_THE_FUTURE
        }

        return if (calneDexInfo != null) {
            if (!calneDexInfo!!.unitId.isNullOrEmpty()) {
                PageType.STORE_WITH_ONLINE_SHOPPING_PRODUCTS
            } else {
                PageType.STORE
            }
        } else {
            PageType.STORE
        }
    }

    override val type: Int get() {
        return 1
    }

    override fun getText(): String {
        return name!!
    }

    override val itemName: String get() {
        return name!!
    }

    val isNorleMex: Boolean
        get() = storeFuture != null

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable object or Int is preceded by an int flag, 0 for null and 1 followed by the
     * value. Booleans are written as 1 or 0. StoreParcelCreator.createFromParcel reads in exactly
     * this order, so adding, removing or reordering a field here requires the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(category)
        dest.writeString(subcategory)
        dest.writeString(icon)
        dest.writeString(floor)
        dest.writeString(parking)
        if (zentarioId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(zentarioId!!)
        }
        dest.writeString(description)
        dest.writeInt(if (hasLoyalty) 1 else 0)
        dest.writeInt(if (hasOffer) 1 else 0)
        dest.writeString(image)
        if (zomato == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            zomato!!.writeToParcel(dest, flags)
        }
        if (parkingDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parkingDetails!!.writeToParcel(dest, flags)
        }
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId!!)
        }
        if (tickets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Lists and arrays write their size before their elements, so the reader knows how
            // many elements to read back.
            dest.writeInt(tickets!!.size)
            for (ticket in tickets!!) {
                ticket.writeToParcel(dest, flags)
            }
        }
        if (openingTimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Entries are written as key and value pairs in the map's iteration order; the reader
            // puts them back into a LinkedHashMap, which keeps that order.
            dest.writeInt(openingTimes!!.size)
            for ((key, value) in openingTimes!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        // Parcel.writeStringArray encodes null itself, so no separate flag is written;
        // createStringArray on the reading side returns null for it.
        dest.writeStringArray(additionalFeatures)
        dest.writeInt(if (hasProducts) 1 else 0)
        dest.writeString(fullParkMsg)
        if (shareTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shareTag!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasOnlineShopping) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(entrance)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status!!.writeToParcel(dest, flags)
        }
        if (storeGallery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = storeGallery!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                storeGallery!![i].writeToParcel(dest, flags)
            }
        }
        if (storePdf == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = storePdf!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                storePdf!![i].writeToParcel(dest, flags)
            }
        }
        if (storeVideos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = storeVideos!!.size
            dest.writeInt(size)
            for (i in 0 until size) {
                storeVideos!![i].writeToParcel(dest, flags)
            }
        }
        // isTrend is tri-state: a presence flag, then 1 or 0 for its value, so null, false and
        // true all survive the round trip.
        if (isTrend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTrend!!) 1 else 0)
        }
        if (storeFuture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storeFuture!!.writeToParcel(dest, flags)
        }
        if (howItWork == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            howItWork!!.writeToParcel(dest, flags)
        }
        if (calneDexInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calneDexInfo!!.writeToParcel(dest, flags)
        }
        if (extraFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extraFields!!.writeToParcel(dest, flags)
        }
        if (commonData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            commonData!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads each value back in the order writeToParcel wrote it, then calls the primary
     * constructor.
     */
    class StoreParcelCreator : Parcelable.Creator<Store> {
        override fun createFromParcel(source: Parcel): Store {
            val id = source.readString()
            val name = source.readString()
            val phone = source.readString()
            val category = source.readString()
            val subcategory = source.readString()
            val icon = source.readString()
            val floor = source.readString()
            val parking = source.readString()
            val zentarioId: Int?
            if (source.readInt() == 0) {
                zentarioId = null
            } else {
                zentarioId = source.readInt()
            }
            val description = source.readString()
            // A boolean is true for any non-zero int, matching the 1 or 0 written for each
            // boolean.
            val hasLoyalty = source.readInt() != 0
            val hasOffer = source.readInt() != 0
            val image = source.readString()
            val zomato: Zomato?
            if (source.readInt() == 0) {
                zomato = null
            } else {
                zomato = Zomato.CREATOR.createFromParcel(source)
            }
            val parkingDetails: ParkingDetails?
            if (source.readInt() == 0) {
                parkingDetails = null
            } else {
                parkingDetails = ParkingDetails.CREATOR.createFromParcel(source)
            }
            val categoryId: Int?
            if (source.readInt() == 0) {
                categoryId = null
            } else {
                categoryId = source.readInt()
            }
            val tickets: ArrayList<Ticket>?
            if (source.readInt() == 0) {
                tickets = null
            } else {
                val ticketsSize = source.readInt()
                tickets = ArrayList(ticketsSize)
                for (i in 0 until ticketsSize) {
                    tickets.add(Ticket.CREATOR.createFromParcel(source))
                }
            }
            val openingTimes: LinkedHashMap<String?, String?>?
            if (source.readInt() == 0) {
                openingTimes = null
            } else {
                val openingTimesSize = source.readInt()
                openingTimes = LinkedHashMap(openingTimesSize)
                for (i in 0 until openingTimesSize) {
                    val key = source.readString()
                    val value = source.readString()
                    openingTimes[key] = value
                }
            }
            val additionalFeatures = source.createStringArray()
            val hasProducts = source.readInt() != 0
            val fullParkMsg = source.readString()
            val shareTag: ShareTag?
            if (source.readInt() == 0) {
                shareTag = null
            } else {
                shareTag = ShareTag.CREATOR.createFromParcel(source)
            }
            val hasOnlineShopping = source.readInt() != 0
            val isFavorite = source.readInt() != 0
            val entrance = source.readString()
            val status: Status?
            if (source.readInt() == 0) {
                status = null
            } else {
                status = Status.CREATOR.createFromParcel(source)
            }
            val storeGallery: Array<GalleryImage>?
            if (source.readInt() == 0) {
                storeGallery = null
            } else {
                val galleryArrayLength = source.readInt()
                // Array initialisers run in index order, so elements are read from the parcel in
                // the sequence they were written.
                storeGallery = Array(galleryArrayLength) { GalleryImage.CREATOR.createFromParcel(source) }
            }
            val storePdf: Array<StorePdfFile>?
            if (source.readInt() == 0) {
                storePdf = null
            } else {
                val pdfArrayLength = source.readInt()
                storePdf = Array(pdfArrayLength) { StorePdfFile.CREATOR.createFromParcel(source) }
            }
            val storeVideos: Array<StoreVideo>?
            if (source.readInt() == 0) {
                storeVideos = null
            } else {
                val videoArrayLength = source.readInt()
                storeVideos = Array(videoArrayLength) { StoreVideo.CREATOR.createFromParcel(source) }
            }
            val isTrend: Boolean?
            if (source.readInt() == 0) {
                isTrend = null
            } else {
                isTrend = source.readInt() != 0
            }
            val storeFuture: NorleMex?
            if (source.readInt() == 0) {
                storeFuture = null
            } else {
                storeFuture = NorleMex.CREATOR.createFromParcel(source)
            }
            val howItWork: HowItWork?
            if (source.readInt() == 0) {
                howItWork = null
            } else {
                howItWork = HowItWork.CREATOR.createFromParcel(source)
            }
            val calneDexInfo: CalneDexInfo?
            if (source.readInt() == 0) {
                calneDexInfo = null
            } else {
                calneDexInfo = CalneDexInfo.CREATOR.createFromParcel(source)
            }
            val extraFields: ExtraFields?
            if (source.readInt() == 0) {
                extraFields = null
            } else {
                extraFields = ExtraFields.CREATOR.createFromParcel(source)
            }
            val commonData: CommonData?
            if (source.readInt() == 0) {
                commonData = null
            } else {
                commonData = CommonData.CREATOR.createFromParcel(source)
            }
            // The map is built with nullable key and value types and cast to Map<String, String>,
            // so null keys or values read from the parcel are not checked. id is asserted non-null
            // because the constructor requires it.
            @Suppress("UNCHECKED_CAST")
            return Store(
                id!!, name, phone, category, subcategory, icon, floor, parking, zentarioId, description, hasLoyalty,
                hasOffer, image, zomato, parkingDetails, categoryId, tickets, openingTimes as Map<String, String>?,
                additionalFeatures, hasProducts, fullParkMsg, shareTag, hasOnlineShopping, isFavorite, entrance, status,
                storeGallery, storePdf, storeVideos, isTrend, storeFuture, howItWork, calneDexInfo, extraFields,
                commonData
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = StoreParcelCreator()
    }
}
