package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.common.Discount
import com.dranotix.calnedex.sdk.data.model.common.Fulfillment

/**
 * Represents an item within a shopping cart.
 *
 * This class contains details about a cart item such as product ID, quantity, pricing, and discount information.
 *
 * @param cartId The identifier of the cart entry.
 * @param productQuantity The quantity of the product.
 * @param fulfillment Information about how the product is fulfilled.
 * @param quantity The quantity of this specific cart item.
 * @param productId The unique identifier of the product.
 * @param inStock Boolean indicating whether the product is in stock.
 * @param lowInStock The low-in-stock quantity value.
 * @param isLowInStock Boolean indicating whether the product is low in stock.
 * @param price The regular price of the product.
 * @param discountedPrice The discounted price of the product.
 * @param totalPrice The total price for this cart item.
 * @param image The product image.
 * @param gifted Boolean indicating if the item is gifted.
 * @param wrapped Boolean indicating if the gift is wrapped.
 * @param giftable Boolean indicating if the product can be gifted.
 * @param wrappable Boolean indicating if the gift can be wrapped.
 * @param clickAndCollect Boolean indicating if the item is eligible for click-and-collect.
 * @param minimumQuantity The minimum quantity that can be purchased.
 * @param maximumQuantity The maximum quantity that can be purchased.
 * @param inWishlist Boolean indicating if the item is in the wishlist.
 * @param sizechartUnit The unit used for the size chart.
 * @param attributes A list of attributes describing the product.
 * @param categories A list of categories the product belongs to.
 * @param giftMessage The message associated with the gift, if any.
 * @param title The title of the product.
 * @param description A description of the product.
 * @param manufacturerId The identifier of the product manufacturer.
 * @param options Additional options related to the product.
 * @param discount Information about any discounts applied to the item.
 * @param errors A list of error messages related to the cart item.
 */
@Keep
data class CartItem(
    val cartId:Long? = null,
    val productQuantity:Long? = null,
    val fulfillment: Fulfillment? = null,
    val quantity:Long? = null,
    val productId:Long? = null,
    val inStock:Boolean? = null,
    val lowInStock:Long? = null,
    val isLowInStock:Boolean? = null,
    val price:Double? = null,
    val discountedPrice:Double? = null,
    val totalPrice:Double? = null,
    val image:String? = null,
    val gifted:Boolean? = null,
    val wrapped:Boolean? = null,
    val giftable:Boolean? = null,
    val wrappable:Boolean? = null,
    val clickAndCollect:Boolean? = null,
    val minimumQuantity:Long? = null,
    val maximumQuantity:Long? = null,
    var inWishlist:Boolean? = null,
    val sizechartUnit:String? = null,
    val attributes: List<Attribute>? = null,
    val categories: List<Category>? = null,
    val giftMessage:String? = null,
    val title:String? = null,
    val description:String? = null,
    val manufacturerId: Long? = null,
    val options: CartOption? = null,
    val discount: Discount? = null,
    val errors: List<String>? = null
): Parcelable
{
    /**
     * Describes the kinds of special objects contained in this Parcelable
     * instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable primitive is written as an int presence flag, 0 for null and 1 for set,
        // followed by the value only when set. For example, cartId = 42 writes 1 then 42L, while
        // null writes just 0.
        if(cartId==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(cartId)
        }

        if(productQuantity==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(productQuantity)
        }

        // writeParcelable records the class name before the body, or a null marker, so no separate
        // presence flag is needed here. readParcelable mirrors this on the read side.
        dest.writeParcelable(fulfillment, flags)

        if(quantity==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(quantity)
        }

        if(productId==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }

        if(inStock==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A set Boolean takes two ints. For inStock = false the parcel holds 1 then 0.
            dest.writeInt(if (inStock) 1 else 0)
        }

        if(lowInStock==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(lowInStock)
        }

        if(isLowInStock==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isLowInStock) 1 else 0)
        }

        if(price==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }

        if(discountedPrice==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(discountedPrice)
        }

        if(totalPrice==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        }

        // writeString encodes null itself, so strings need no presence flag.
        dest.writeString(image)

        if(gifted==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (gifted) 1 else 0)
        }

        if(wrapped==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (wrapped) 1 else 0)
        }

        if(giftable==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (giftable) 1 else 0)
        }

        if(wrappable==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (wrappable) 1 else 0)
        }

        if(clickAndCollect==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (clickAndCollect) 1 else 0)
        }

        if(minimumQuantity==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(minimumQuantity)
        }

        if(maximumQuantity==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(maximumQuantity)
        }

        if(inWishlist==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // inWishlist is a var, so it cannot be smart-cast after the null check. Comparing with
            // true yields the Boolean value instead.
            dest.writeInt(if (inWishlist == true) 1 else 0)
        }

        dest.writeString(sizechartUnit)

        if(attributes==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Attributes are written inline with no class name, so they must be read back with
            // Attribute.CREATOR. Any change to Attribute's layout shifts every field written after
            // this list.
            dest.writeInt(attributes.size)
            for (item in attributes) {
                item.writeToParcel(
                    dest,
                    flags
                )
            }
        }

        if(categories==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            for (item in categories) {
                // Unlike attributes, each category carries its class name, so readParcelable can
                // rebuild it.
                dest.writeParcelable(item, flags)
            }
        }

        dest.writeString(giftMessage)
        dest.writeString(title)
        dest.writeString(description)

        if(manufacturerId==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(manufacturerId)
        }

        if(options==null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Written inline like attributes, so it is read back with CartOption.CREATOR. Its
            // layout changes also shift the later fields.
            options.writeToParcel(dest, flags)
        }

        dest.writeParcelable(discount, flags)
        // writeStringList(null) writes a length of -1, and createStringArrayList returns null for
        // it. This keeps a null list distinct from an empty one.
        dest.writeStringList(errors)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = CartItemCreator()
    }

    class CartItemCreator: Parcelable.Creator<CartItem> {
        /**
         * Reads must follow writeToParcel's order exactly. If a field is reordered, added or
         * removed on only one side, every value after it is misread, and no error is raised at
         * that point.
         */
        override fun createFromParcel(source: Parcel): CartItem {
            val cartId = if(source.readInt()==0) null else source.readLong()
            val productQuantity = if(source.readInt()==0) null else source.readLong()
            // Uses CartItem's class loader, so nested Parcelable classes are resolved through the
            // same loader as this model.
            val fulfillment: Fulfillment? = source.readParcelable(CartItem::class.java.classLoader)
            val quantity = if(source.readInt()==0) null else source.readLong()
            val productId = if(source.readInt()==0) null else source.readLong()
            val inStock = if(source.readInt()==0) null else source.readInt()!=0
            val lowInStock = if(source.readInt()==0) null else source.readLong()
            val isLowInStock = if(source.readInt()==0) null else source.readInt()!=0
            val price = if(source.readInt()==0) null else source.readDouble()
            val discountedPrice = if(source.readInt()==0) null else source.readDouble()
            val totalPrice = if(source.readInt()==0) null else source.readDouble()
            val image = source.readString()
            val gifted = if(source.readInt()==0) null else source.readInt()!=0
            val wrapped = if(source.readInt()==0) null else source.readInt()!=0
            val giftable = if(source.readInt()==0) null else source.readInt()!=0
            val wrappable = if(source.readInt()==0) null else source.readInt()!=0
            val clickAndCollect = if(source.readInt()==0) null else source.readInt()!=0
            val minimumQuantity = if(source.readInt()==0) null else source.readLong()
            val maximumQuantity = if(source.readInt()==0) null else source.readLong()
            val inWishlist = if(source.readInt()==0) null else source.readInt()!=0
            val sizechartUnit = source.readString()
            val attributes = if(source.readInt()==0) null else {
                // The size comes from the parcel. A negative value makes the ArrayList constructor
                // throw.
                val size = source.readInt()
                val attributes = ArrayList<Attribute>(size)
                for(i in 0 until size) {
                    attributes.add(Attribute.CREATOR.createFromParcel(source))
                }
                attributes
            }
            val categories: List<Category>? = if(source.readInt()==0) null else {
                val size = source.readInt()
                val categories = ArrayList<Category?>(size)
                for(i in 0 until size) {
                    // readParcelable returns a nullable value, so the list is built as Category?
                    // and cast below. A null entry would survive that cast.
                    categories.add(source.readParcelable(CartItem::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                (categories as List<Category>)
            }
            val giftMessage = source.readString()
            val title = source.readString()
            val description = source.readString()
            val manufacturerId = if(source.readInt()==0) null else source.readLong()
            val options = if(source.readInt()==0) null else {
                CartOption.CREATOR.createFromParcel(source)
            }
            val discount: Discount? = source.readParcelable(CartItem::class.java.classLoader)
            val errors = source.createStringArrayList()

            return CartItem(
                cartId,
                productQuantity,
                fulfillment,
                quantity,
                productId,
                inStock,
                lowInStock,
                isLowInStock,
                price,
                discountedPrice,
                totalPrice,
                image,
                gifted,
                wrapped,
                giftable,
                wrappable,
                clickAndCollect,
                minimumQuantity,
                maximumQuantity,
                inWishlist,
                sizechartUnit,
                attributes,
                categories,
                giftMessage,
                title,
                description,
                manufacturerId,
                options,
                discount,
                errors
            )
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls<CartItem>(size)
        }
    }
}
