/*
 * Wraps one nullable image string as a Parcelable. The string is written and read directly,
 * because writeString and readString carry null themselves without a separate marker.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ValueOptions (

	val image : String?
) : Parcelable{
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(image)
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ValueOptions> = ValueOptionsParcelCreator()
	}

	class ValueOptionsParcelCreator : Parcelable.Creator<ValueOptions> {
		override fun createFromParcel(source: Parcel): ValueOptions = ValueOptions(source.readString())
		override fun newArray(size: Int): Array<ValueOptions?> = arrayOfNulls(size)

	}
}
