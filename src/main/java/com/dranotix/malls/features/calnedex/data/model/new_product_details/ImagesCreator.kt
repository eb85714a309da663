/*
 * Rebuilds Images by reading the one nullable string that Images.writeToParcel stored.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable

class ImagesCreator : Parcelable.Creator<Images> {
    override fun createFromParcel(parcel: Parcel) = Images(image = parcel.readString())
    override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
}
