/*
 * Holds a product record covering store, stock, pricing, size and option details, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens every property in one fixed
 * order. The private Parcel constructor, reached through the CREATOR companion, reads them back in
 * that same order to rebuild the object. Nullable primitives travel behind an int presence flag,
 * and lists also carry their size, while strings and nested Parcelables rely on Parcel's own null
 * handling. The two sides share nothing but the Parcel's read position, so any change to one
 * side's order or encoding must be mirrored on the other.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.common.Discount
import com.dranotix.calnedex.sdk.data.model.common.Fulfillment
import com.dranotix.calnedex.sdk.data.model.common.Image
import com.dranotix.calnedex.sdk.data.model.common.Option

@Keep
data class ProductData(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val warrantyInfo: String? = null,
    val tags: List<String?>? = null,
    val storeId: Long? = null,
    val storeName: String? = null,
    val productQuantity: Long? = null,
    val minimumQuantity: Long? = null,
    val maximumQuantity: Long? = null,
    val image: String? = null,
    val sku: String? = null,
    val referenceNumber: String? = null,
    val upc: String? = null,
    val isbn: String? = null,
    val jan: String? = null,
    val mpn: String? = null,
    val ean: String? = null,
    val model: String? = null,
    val isFeatured: Boolean? = null,
    val gender: Long? = null,
    val clickAndCollect: Boolean? = null,
    val giftable: Boolean? = null,
    val wrappable: Boolean? = null,
    val wrappingCost: Long? = null,
    val sizechartExists: Boolean? = null,
    val inStock: Boolean? = null,
    val lowInStock: Long? = null,
    val isLowInStock: Boolean? = null,
    val productImages: List<Image?>? = null,
    val length: Double? = null,
    val height: Double? = null,
    val width: Double? = null,
    val referenceMeasurementImage: String? = null,
    val weightClass: String? = null,
    val lengthClass: String? = null,
    val weight: Double? = null,
    val tax: String? = null,
    val options: List<Option?>? = null,
    val hasOptions: Boolean? = null,
    val attributes: List<ProductAttribute>? = null,
    val categories: List<Category?>? = null,
    val fulfillment: Fulfillment? = null,
    var inWishlist: Boolean? = null,
    val price: Double? = null,
    val discount: Discount? = null,
    val dateAdded: String? = null,
    val dateAvailable: String? = null,
    val isCombination: Boolean? = null,
    val tCode: String? = null,
    val storeType: StoreType? = null,
    val sizechartType: String? = null,
    val shareEstimationPoints: Double? = null,
    val priceUponRequestLabel: String? = null,
    val isPriceUponRequest: Boolean? = null,
    val optionIds: List<Long>? = null,
) : Parcelable {

    // Arguments are positional and must follow exactly the order and encoding used in
    // writeToParcel. Reading one value too many or too few shifts every later field and yields
    // wrong values or a read failure. Each flagged read takes the presence int first, then the
    // value only when the int is nonzero.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let {
            // List(size) calls its lambda once per index, in order. A flag of 1 followed by a size
            // of 3 therefore reads three Images, while a size of 0 gives an empty list rather than
            // null.
            if (it == 0) null else List(parcel.readInt()) {
                // The class loader of ProductData is passed so Parcel can resolve the nested class
                // named in the stream. An element written as null comes back as null, which the
                // List<Image?> type allows.
                parcel.readParcelable<Image>(ProductData::class.java.classLoader)
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let {
            // Mirrors the options block in writeToParcel: presence flag, then count, then that
            // many class-tagged parcelables.
            if (it == 0) null else List(parcel.readInt()) {
                parcel.readParcelable<Option>(ProductData::class.java.classLoader)
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let {
            // Attributes carry no per-element class name or null marker, so each one is rebuilt
            // directly through ProductAttribute.CREATOR. This works only because the writer calls
            // each element's writeToParcel the same way.
            if (it == 0) null else List(parcel.readInt()) { ProductAttribute.CREATOR.createFromParcel(parcel) }
        },
        parcel.readInt().let {
            // Same flag, count and class-tagged layout as images and options.
            if (it == 0) null else List(parcel.readInt()) {
                parcel.readParcelable<Category>(ProductData::class.java.classLoader)
            }
        },
        parcel.readParcelable(ProductData::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readParcelable(ProductData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else StoreType.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { parcel.readLong() } }
    )

    // Each nullable value is preceded by a presence flag: 0 when null, 1 followed by the value otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Worked example: id = 42 writes the ints 1 then the long 42, while a null id writes only
        // 0. The reader sees 0 and skips the long.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(warrantyInfo)
        // writeStringList marks a null list itself, and createStringArrayList then returns null,
        // so tags needs no separate flag.
        parcel.writeStringList(tags)
        storeId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(storeName)
        productQuantity?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        minimumQuantity?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        maximumQuantity?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(image)
        parcel.writeString(sku)
        parcel.writeString(referenceNumber)
        parcel.writeString(upc)
        parcel.writeString(isbn)
        parcel.writeString(jan)
        parcel.writeString(mpn)
        parcel.writeString(ean)
        parcel.writeString(model)
        // Booleans use two ints. For example, false writes 1,0, true writes 1,1 and null writes
        // just 0. The reader then turns the second int into readInt() != 0.
        isFeatured?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        gender?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        clickAndCollect?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        giftable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        wrappable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        wrappingCost?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        sizechartExists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        inStock?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        lowInStock?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        isLowInStock?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Elements may be null, and writeParcelable records that per element, so the count written
        // here covers null entries too.
        productImages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeParcelable(element, flags)
            }
        } ?: parcel.writeInt(0)
        // Doubles follow the same flag pattern, using writeDouble for the value.
        length?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        height?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        width?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(referenceMeasurementImage)
        parcel.writeString(weightClass)
        parcel.writeString(lengthClass)
        weight?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(tax)
        options?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeParcelable(element, flags)
            }
        } ?: parcel.writeInt(0)
        hasOptions?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Each attribute writes its fields inline with no header. The list type forbids null
        // elements, and the reader depends on that.
        attributes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                element.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        categories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeParcelable(element, flags)
            }
        } ?: parcel.writeInt(0)
        // writeParcelable encodes a null fulfillment on its own, and the reader's readParcelable
        // returns null for it, so no presence flag is written.
        parcel.writeParcelable(fulfillment, flags)
        // The value written here is the wishlist state at the moment of writing, since the field
        // is mutable.
        inWishlist?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // Like fulfillment, discount relies on writeParcelable's built-in null marker.
        parcel.writeParcelable(discount, flags)
        parcel.writeString(dateAdded)
        parcel.writeString(dateAvailable)
        isCombination?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(tCode)
        // storeType is written inline without a class name. The flag is therefore required for the
        // reader to know whether to call StoreType.CREATOR at all.
        storeType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(sizechartType)
        shareEstimationPoints?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(priceUponRequestLabel)
        isPriceUponRequest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Last field in the stream, for example [7, 9] writes 1, 2, then the longs 7 and 9.
        // Anything appended after this must be read after optionIds in the constructor too.
        optionIds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                parcel.writeLong(element)
            }
        } ?: parcel.writeInt(0)
    }

    // Reports no special contents such as file descriptors in the flattened data.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR is exposed as the static CREATOR field that Android looks
    // up to rebuild Parcelables of this class.
    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            // Delegates to the private constructor, which consumes exactly the values
            // writeToParcel produced.
            return ProductData(parcel)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            // Returns an array whose slots all start as null, sized for Parcel's array helpers to
            // fill.
            return arrayOfNulls(size)
        }
    }
}
