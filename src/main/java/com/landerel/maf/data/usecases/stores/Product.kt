/*
 * Models a product built from a network ProductSchema and passes it through Android Parcels.
 * Product and its nested ProductSnapshot each pair a hand-written writeToParcel with a CREATOR
 * that must read fields back in exactly the written order. The two layouts differ, since the
 * snapshot writes image before title and has no categoryName, so neither reader can decode the
 * other's parcel. Both encode the nullable Boolean with the same presence-flag scheme.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.ProductSchema

@Keep
data class Product(
    var title: String,
    var image: String?,
    var description: String?,
    var price: String?,
    var url: String?,
    var categoryName: String?,
    var isC4Product: Boolean?

) : Parcelable {

    /**
     * Copies schema fields one to one, renaming thumbnail to image and category to categoryName; a
     * schema whose title is null throws NullPointerException here.
     */
    constructor(productSchema: ProductSchema) :
            this(
                title = productSchema.title!!,
                image = productSchema.thumbnail,
                description = productSchema.description,
                price = productSchema.price,
                url = productSchema.url,
                categoryName = productSchema.category,
                isC4Product = productSchema.isC4Product
            )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(url)
        dest.writeString(categoryName)
        // Nullable Boolean: presence flag, then the value
        if (isC4Product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because isC4Product is a var, which Kotlin cannot smart-cast after
            // the null check.
            dest.writeInt(if (isC4Product!!) 1 else 0)
        }
    }

    /**
     * A read-only variant whose val properties let the null check on isC4Product smart-cast
     * without !!.
     */
    open class ProductSnapshot(
        val image: String?,
        val title: String,
        val description: String?,
        val price: String?,
        val url: String?,
        val isC4Product: Boolean?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(price)
            parcel.writeString(url)
            if (isC4Product == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isC4Product) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ProductSnapshot> {
            override fun createFromParcel(parcel: Parcel): ProductSnapshot {
                // The arguments are positional, so their order must match writeToParcel: image
                // comes first, then title, whose !! throws if a null string is read there.
                return ProductSnapshot(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductSnapshot?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // title is non-nullable, so writeToParcel always writes a real string for it and the
            // !! restores that type.
            return Product(
                title = parcel.readString()!!,
                image = parcel.readString(),
                description = parcel.readString(),
                price = parcel.readString(),
                url = parcel.readString(),
                categoryName = parcel.readString(),
                isC4Product = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
