/*
 * Wraps an optional Currency for a product list and makes it Parcelable. writeToParcel writes a
 * 0/1 presence flag and then lets Currency write itself. The creator reads that flag and hands the
 * rest to Currency.CREATOR.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Currency

@Keep
data class ProductListMeta(
    val currency: Currency? = null
) : Parcelable {

    class ProductListMetaCreator : Parcelable.Creator<ProductListMeta> {
        override fun createFromParcel(parcel: Parcel): ProductListMeta {
            return ProductListMeta(
                if (parcel.readInt() == 0)
                    null
                else
                    Currency.CREATOR.createFromParcel(
                        parcel
                    )
            )
        }

        override fun newArray(size: Int): Array<ProductListMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The elvis writes 0 only when currency is null, because run here returns non-null Unit.
        currency?.run {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListMeta> = ProductListMetaCreator()
    }
}
