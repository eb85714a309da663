/*
 * Holds cart-wide settings and copies them through an Android Parcel by hand. writeToParcel and
 * the CREATOR's createFromParcel must handle the fields in the same order, or every later read is
 * misaligned. Each nullable number or flag is preceded by an int presence marker. The currency
 * goes through the Parcel's own Parcelable support. The restricted payment methods are written as
 * a marker, a count and then each element's own fields.
 */
package com.dranotix.calnedex.sdk.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Currency

@Keep
data class CartMeta(
    val giftMessageMaximum: Long? = null,
    val currency: Currency? = null,
    val isTabbyApplicable: Boolean? = null,
    val restrictedPaymentMethods: List<RestrictedPaymentMethods>? = null
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Parcelable unmarshalling looks for
         * it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartMeta> {
            override fun createFromParcel(parcel: Parcel): CartMeta {
                return CartMeta(
                    giftMessageMaximum = if (parcel.readInt() == 0) null else parcel.readLong(),
                    currency = parcel.readParcelable<Currency>(CartMeta::class.java.classLoader),
                    isTabbyApplicable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    restrictedPaymentMethods = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<RestrictedPaymentMethods>(size).apply {
                            // Each element is read straight through the RestrictedPaymentMethods
                            // CREATOR, because writeToParcel below writes the elements inline with
                            // no class name in front of them.
                            repeat(size) { add(RestrictedPaymentMethods.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CartMeta?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (giftMessageMaximum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(giftMessageMaximum)
        }
        out.writeParcelable(currency, flags)
        if (isTabbyApplicable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTabbyApplicable) 1 else 0)
        }
        if (restrictedPaymentMethods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(restrictedPaymentMethods.size)
            for (method in restrictedPaymentMethods) {
                method.writeToParcel(out, flags)
            }
        }
    }
}
