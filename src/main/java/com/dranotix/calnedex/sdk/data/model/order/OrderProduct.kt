/*
 * OrderProduct holds one product line of an order, with nullable amounts, ids, option, category,
 * discount, text fields, status and nested product, and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the fields in one fixed sequence and
 * OrderProductCreator.createFromParcel reads them back in exactly that sequence, so any added,
 * removed or reordered field must change both methods together. Nullable numbers, the category
 * list and the two nested objects each get an int presence flag (0 for null, 1 for present) before
 * their data. Options and discount rely on writeParcelable's own null handling, and strings on
 * writeString's. The companion exposes the creator as the static CREATOR field the platform looks
 * up.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.cart.CartOption
import com.dranotix.calnedex.sdk.data.model.common.Category
import com.dranotix.calnedex.sdk.data.model.common.Discount

/**
 * Keep stops code shrinkers from removing or renaming this class. Because every constructor
 * parameter has a default, the JVM class also gets a no-argument constructor.
 */
@Keep
data class OrderProduct constructor(
    val quantity: Long? = null,
    val price: Double? = null,
    val tax: Long? = null,
    val totalPrice: Double? = null,
    val discountedPrice: Double? = null,
    val assemblyFee: Double? = null,
    val wrappingFee: Double? = null,
    val id: Long? = null,
    val orderLevelId: Long? = null,
    val subOrderLevelId: Long? = null,
    val productId: Long? = null,
    val cartId: Long? = null,
    val storeId: Long? = null,
    val options: CartOption? = null,
    val categories: List<Category?>? = null,
    val discount: Discount? = null,
    val title: String? = null,
    val image: String? = null,
    val manufactureName: String? = null,
    val paymentStatus: String? = null,
    val description: String? = null,
    val returnReason: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val productOrderStatus: ProductOrderStatus? = null,
    val product: ProductProduct? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field's bytes sit right after the previous field's, with no names or offsets, so the
     * reader finds values purely by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present quantity of 5 writes the int 1 and then the long 5, while null writes only the
        // int 0; the reader checks that flag to decide whether a long follows.
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(quantity)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        // Tax is a Long, unlike the Double amounts around it, so the reader must use readLong here
        // or every later value shifts.
        if (tax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tax)
        }
        if (totalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        }
        if (discountedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discountedPrice)
        }
        if (assemblyFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(assemblyFee)
        }
        if (wrappingFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(wrappingFee)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if (orderLevelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderLevelId)
        }
        if (subOrderLevelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(subOrderLevelId)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productId)
        }
        if (cartId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(cartId)
        }
        if (storeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(storeId)
        }
        // No presence flag is needed because writeParcelable records a null itself; the reader
        // pairs this with readParcelable.
        dest.writeParcelable(options, flags)
        if (categories == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each element
            dest.writeInt(1)
            // The count lets the reader know how many elements to pull. For example, [a, null]
            // writes 1, 2, then a, then writeParcelable's null marker, and it reads back as a
            // two-element list with a null second entry.
            dest.writeInt(categories.size)
            for (category in categories) {
                dest.writeParcelable(category, flags)
            }
        }
        dest.writeParcelable(discount, flags)
        // writeString accepts null and readString returns it as null, so the eight string fields
        // need no flags.
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(manufactureName)
        dest.writeString(paymentStatus)
        dest.writeString(description)
        dest.writeString(returnReason)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        if (productOrderStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The status is written inline through its own writeToParcel rather than
            // writeParcelable, so no class name is stored and the reader must call
            // ProductOrderStatus.CREATOR directly.
            productOrderStatus.writeToParcel(dest, flags)
        }
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }
    }

    /**
     * This is the reading half of the format and must mirror writeToParcel step by step.
     */
    class OrderProductCreator : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(source: Parcel): OrderProduct {
            // A flag of 0 means writeToParcel skipped the long, so nothing more is read for this
            // field; if the flag were ignored, every later field would decode from the wrong
            // bytes.
            val quantity: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val price: Double? = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val tax: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val totalPrice: Double? = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val discountedPrice: Double? = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val assemblyFee: Double? = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val wrappingFee: Double? = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val id: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val orderLevelId: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val subOrderLevelId: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val productId: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val cartId: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            val storeId: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }
            // OrderProduct's class loader resolves the class name that writeParcelable stored for
            // the option.
            val options: CartOption? = source.readParcelable(OrderProduct::class.java.classLoader)
            val categories: List<Category?>? = if (source.readInt() == 0) {
                null
            } else {
                // The list is built with its exact size as initial capacity, and a size of 0
                // yields an empty list, not null.
                val size = source.readInt()
                val tempCategories = ArrayList<Category?>(size)
                for (i in 0 until size) {
                    tempCategories.add(
                        source.readParcelable(OrderProduct::class.java.classLoader)
                    )
                }
                tempCategories
            }
            val discount: Discount? = source.readParcelable(OrderProduct::class.java.classLoader)
            val title: String? = source.readString()
            val image: String? = source.readString()
            val manufactureName: String? = source.readString()
            val paymentStatus: String? = source.readString()
            val description: String? = source.readString()
            val returnReason: String? = source.readString()
            val createdAt: String? = source.readString()
            val updatedAt: String? = source.readString()
            // This reads the inline data that productOrderStatus.writeToParcel wrote above, so the
            // two must stay in step.
            val productOrderStatus: ProductOrderStatus? =
                if (source.readInt() == 0) {
                    null
                } else {
                    ProductOrderStatus.CREATOR.createFromParcel(
                        source
                    )
                }
            val product: ProductProduct? =
                if (source.readInt() == 0) {
                    null
                } else {
                    ProductProduct.CREATOR.createFromParcel(
                        source
                    )
                }
            // The arguments are positional and follow the constructor's parameter order. Swapping
            // two with the same type, such as id and orderLevelId, would still compile but would
            // mix up the values.
            return OrderProduct(
                quantity,
                price,
                tax,
                totalPrice,
                discountedPrice,
                assemblyFee,
                wrappingFee,
                id,
                orderLevelId,
                subOrderLevelId,
                productId,
                cartId,
                storeId,
                options,
                categories,
                discount,
                title,
                image,
                manufactureName,
                paymentStatus,
                description,
                returnReason,
                createdAt,
                updatedAt,
                productOrderStatus,
                product
            )
        }

        /**
         * The platform calls this to size arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field on OrderProduct, which the Parcelable
         * mechanism needs when it looks the creator up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProduct> = OrderProductCreator()
    }

}
