/*
 * Holds one chosen product option (option id, value name, value id, option key and stock flag) and
 * carries it through Android Parcels. writeToParcel and SelectedOptionsParcelCreator must stay in
 * step: both handle the fields in the same order, and each nullable number and the Boolean is
 * guarded by a presence marker.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectedOptions (

	var productOptionId : Long?,
	var optionValueName : String?,
	var optionValueId : Long?,
	var productOptionKey : String?,
	var inStock: Boolean?
):Parcelable{
	override fun describeContents() = 0
	// Nullable values are preceded by a 0/1 marker telling whether the value follows
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The value is copied into a local so the null check can smart-cast it, because the
		// property is a var.
		val productOptionId = productOptionId
		if (productOptionId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(productOptionId)
		}
		dest.writeString(optionValueName)
		val optionValueId = optionValueId
		if (optionValueId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(optionValueId)
		}
		dest.writeString(productOptionKey)
		val inStock = inStock
		if (inStock == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// After its marker, the Boolean is written as 1 or 0, and the reader maps any non-zero
			// value to true.
			dest.writeInt(if (inStock) 1 else 0)
		}
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SelectedOptions> = SelectedOptionsParcelCreator()
	}

	class SelectedOptionsParcelCreator : Parcelable.Creator<SelectedOptions> {
		override fun createFromParcel(source: Parcel): SelectedOptions =
			SelectedOptions(
				if (source.readInt() == 0) null else source.readLong(),
				source.readString(),
				if (source.readInt() == 0) null else source.readLong(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt() != 0
			)

		override fun newArray(size: Int): Array<SelectedOptions?> = arrayOfNulls(size)

	}
}
