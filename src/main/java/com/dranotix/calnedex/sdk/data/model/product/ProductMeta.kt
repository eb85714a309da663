/*
 * Carries product-level settings (a gift message maximum, a currency and whether Tabby applies)
 * and parcels them in a fixed order that createFromParcel reads back identically.
 */
package com.dranotix.calnedex.sdk.data.model.product

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Currency

@Keep
data class ProductMeta(
        val giftMessageMaximum: Long? = null,
        val currency: Currency? = null,
        val isTabbyApplicable: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (giftMessageMaximum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(giftMessageMaximum)
        }

        // writeParcelable stores the class name with the data and handles null itself, so no flag
        // is written here; reading it back needs a class loader, here the one that loaded
        // ProductMeta.
        dest.writeParcelable(currency, flags)

        // This is encoded as a presence flag, then 1 or 0, and matches the last read in
        // createFromParcel.
        if (isTabbyApplicable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTabbyApplicable) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductMeta> {
        override fun createFromParcel(parcel: Parcel): ProductMeta {
            return ProductMeta(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readParcelable(ProductMeta::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductMeta?> {
            return arrayOfNulls(size)
        }
    }
}
