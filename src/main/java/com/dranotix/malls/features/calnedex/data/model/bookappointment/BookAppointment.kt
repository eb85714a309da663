/*
 * Carries a product, its chosen options, the picked local and remote date and time, and a booking
 * id through the booking flow as an Android Parcelable. The three computed properties resolve a
 * selection the same way: find the selection by option key, then the option with its id, then the
 * value with its id. Any step that finds nothing yields null. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.dranotix.malls.features.calnedex.data.model.bookappointment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper

@Keep
data class BookAppointment(
    val productDetails: ProductDetailsLiteWrapper?,
    val productOptionsWrapper: ProductOptionsLiteWrapper?,
    var selectedDate: String? = null,
    var selectedTime: String? = null,
    var selectedRemoteDate: String? = null,
    var selectedRemoteTime: String? = null,
    var bookedId: String? = null
) : Parcelable {

    /**
     * Returns the name of the chosen color value, or null when no "color" selection or matching
     * option value exists.
     */
    val selectedColoName: String?
        get() {
            val selected =
                productOptionsWrapper?.selectedOptionsArray?.find { optionValue -> optionValue.productOptionKey == "color" }
            val options =
                productOptionsWrapper?.options?.find { option -> option.optionId == selected?.productOptionId }
            val optionValue =
                options?.optionValueList?.find { option -> option.optionValueId == selected?.optionValueId }
            return optionValue?.name
        }

    /**
     * Unlike the color lookups, never returns null: a missing or empty size name gives "".
     * Otherwise the size chart type is prefixed, so type "US" and size "9" give "SIZE: US 9", and
     * a null chart type gives "SIZE:  9" with a double space.
     */
    val selectedSize: String
        get() {
            val selected =
                productOptionsWrapper?.selectedOptionsArray?.find { optionValue -> optionValue.productOptionKey == "size" }
            val options =
                productOptionsWrapper?.options?.find { option -> option.optionId == selected?.productOptionId }
            val optionValue =
                options?.optionValueList?.find { option -> option.optionValueId == selected?.optionValueId }
            val size = optionValue?.name
            return if (size.isNullOrEmpty()) {
                ""
            } else "SIZE: " + productDetails?.productDataLite?.sizechartType.orEmpty() + " " + size
        }

    /**
     * Uses the same color lookup as selectedColoName but returns the chosen value's image instead
     * of its name.
     */
    val selectedColorImage: String?
        get() {
            val selected =
                productOptionsWrapper?.selectedOptionsArray?.find { optionValue -> optionValue.productOptionKey == "color" }
            val options =
                productOptionsWrapper?.options?.find { option -> option.optionId == selected?.productOptionId }
            val optionValue =
                options?.optionValueList?.find { option -> option.optionValueId == selected?.optionValueId }
            return optionValue?.valueOption?.image
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable wrapper is preceded by a 0 (absent) or 1 (present) marker that
        // createFromParcel reads to decide whether to parse it.
        if (productDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productDetails.writeToParcel(parcel, flags)
        }
        if (productOptionsWrapper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productOptionsWrapper.writeToParcel(parcel, flags)
        }
        parcel.writeString(selectedDate)
        parcel.writeString(selectedTime)
        parcel.writeString(selectedRemoteDate)
        parcel.writeString(selectedRemoteTime)
        parcel.writeString(bookedId)
    }

    companion object CREATOR : Parcelable.Creator<BookAppointment> {
        override fun createFromParcel(parcel: Parcel): BookAppointment {
            // Reads back in exactly the order writeToParcel wrote; reordering either side shifts
            // every later read.
            return BookAppointment(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductDetailsLiteWrapper.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductOptionsLiteWrapper.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookAppointment?> {
            return arrayOfNulls(size)
        }
    }
}
