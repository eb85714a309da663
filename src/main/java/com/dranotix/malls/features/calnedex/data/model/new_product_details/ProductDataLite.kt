/*
 * Holds a product's catalogue, stock, price and dimension data and carries it between Android
 * components as a Parcelable. writeToParcel streams the fields one by one through small private
 * Parcel helpers, and CREATOR.createFromParcel reads them back by position, so both sides must
 * keep the same field order. Nullable scalars and the image list are preceded by a presence int,
 * while the non-null attribute list and discount are written directly.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductDataLite(
	val id: Long?,
	val name: String?,
	val productImages: ArrayList<ImagesLite>?,
	val isFeatured: Boolean?,
	val storeName: String?,
	val sku: String?,
	val description: String?,
	val productAttribute: ArrayList<AttributeLite>,
	val sizeChartExists: Boolean?,
	val image: String?,
	val storeId: Long?,
	val sizechartType: String?,
	val discount: DiscountLite,
	val inStock: Boolean?,
	val isLowInStock: Boolean?,
	val price: Double?,
	val tCode: String?,
	val sharePoints: Double?,

	val length: Double?,
	val height: Double?,
	val width: Double?,
	val weightClass: String?,
	val lengthClass: String?,
	val weight: Double?,
	val referenceMeasurementImage: String?,
	val productWarranty: String?,

	): Parcelable {

	val isHasHeightValue: Boolean
		get() {
			return height != 0.0
		}

	val isHasWidthValue: Boolean
		get() {
			return width != 0.0
		}

	val isHasWeightValue: Boolean
		get() {
			return weight != 0.0
		}

	/**
	 * True only when the reference image string is non-null and has at least one character.
	 */
	val isHasReferenceMeasurementImage: Boolean
		get() {
			return referenceMeasurementImage?.isNotEmpty() == true
		}

	companion object CREATOR : Parcelable.Creator<ProductDataLite> {
		override fun createFromParcel(parcel: Parcel): ProductDataLite {
			// Arguments are read positionally in exactly the order writeToParcel writes them, so
			// adding or reordering a field means changing both methods together.
			return ProductDataLite(
				parcel.readLongFromParcel(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readListFromParcel(ImagesLite.CREATOR),
				parcel.readBooleanFromParcel(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readListFromParcel(AttributeLite.CREATOR),
				parcel.readBooleanFromParcel(),
				parcel.readString(),
				parcel.readLongFromParcel(),
				parcel.readString(),
				DiscountLite.CREATOR.createFromParcel(parcel),
				parcel.readBooleanFromParcel(),
				parcel.readBooleanFromParcel(),
				parcel.readDoubleFromParcel(),
				parcel.readString(),
				parcel.readDoubleFromParcel(),
				parcel.readDoubleFromParcel(),
				parcel.readDoubleFromParcel(),
				parcel.readDoubleFromParcel(),
				parcel.readString(),
				parcel.readString(),
				parcel.readDoubleFromParcel(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<ProductDataLite?>(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLongToParcel(id)
		dest.writeString(name)
		// Layout is flag, count, then each item, e.g. two images give 1, 2, image, image, while
		// null gives a single 0.
		if (productImages == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(productImages.size)
			for (item in productImages) {
				item.writeToParcel(dest, flags)
			}
		}
		dest.writeBooleanToParcel(isFeatured)
		dest.writeString(storeName)
		dest.writeString(sku)
		dest.writeString(description)
		// No presence flag here because productAttribute is non-null, matching the plain
		// readListFromParcel call in createFromParcel.
		dest.writeInt(productAttribute.size)
		for (item in productAttribute) {
			item.writeToParcel(dest, flags)
		}
		dest.writeBooleanToParcel(sizeChartExists)
		dest.writeString(image)
		dest.writeLongToParcel(storeId)
		dest.writeString(sizechartType)
		// Discount is written inline, with no flag or length, so DiscountLite.CREATOR must consume
		// exactly what DiscountLite.writeToParcel produces.
		discount.writeToParcel(dest,flags)
		dest.writeBooleanToParcel(inStock)
		dest.writeBooleanToParcel(isLowInStock)
		dest.writeDoubleToParcel(price)
		dest.writeString(tCode)
		dest.writeDoubleToParcel(sharePoints)

		dest.writeDoubleToParcel(length)
		dest.writeDoubleToParcel(height)
		dest.writeDoubleToParcel(width)
		dest.writeString(weightClass)
		dest.writeString(lengthClass)
		dest.writeDoubleToParcel(weight)
		dest.writeString(referenceMeasurementImage)
		dest.writeString(productWarranty)
	}
}

// Nullable values are written with a leading presence flag: 0 for null, 1 followed by the value.

private fun Parcel.readLongFromParcel(): Long? =
	if (readInt() == 0) null else readLong()

/**
 * Uses two ints: a presence flag, then 0 or 1, so false is stored as 1, 0 and null as 0.
 */
private fun Parcel.readBooleanFromParcel(): Boolean? =
	if (readInt() == 0) null else readInt() != 0

private fun Parcel.readDoubleFromParcel(): Double? =
	if (readInt() == 0) null else readDouble()

/**
 * Reads a count followed by that many items built by the given creator, so a count of 0 yields an
 * empty list. A negative count makes the ArrayList constructor throw.
 */
private fun <T> Parcel.readListFromParcel(creator: Parcelable.Creator<T>): ArrayList<T> {
	val size = readInt()
	val list = ArrayList<T>(size)
	var index = 0
	while (index != size) {
		list.add(creator.createFromParcel(this))
		index++
	}
	return list
}

/**
 * Writes 0 for null, or 1 followed by the value, mirroring readLongFromParcel.
 */
private fun Parcel.writeLongToParcel(value: Long?) {
	if (value == null) {
		writeInt(0)
	} else {
		writeInt(1)
		writeLong(value)
	}
}

/**
 * The value goes in as an int, 1 or 0, after the presence flag, matching readBooleanFromParcel.
 */
private fun Parcel.writeBooleanToParcel(value: Boolean?) {
	if (value == null) {
		writeInt(0)
	} else {
		writeInt(1)
		writeInt(if (value) 1 else 0)
	}
}

/**
 * The double follows a presence int, so a non-null value writes both and null writes only the 0.
 */
private fun Parcel.writeDoubleToParcel(value: Double?) {
	if (value == null) {
		writeInt(0)
	} else {
		writeInt(1)
		writeDouble(value)
	}
}
