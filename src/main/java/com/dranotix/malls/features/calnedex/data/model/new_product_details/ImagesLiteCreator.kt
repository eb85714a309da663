/*
 * Restores ImagesLite by reading the single nullable string its writeToParcel stored, and
 * allocates the typed arrays Parcelable needs.
 */
package com.dranotix.malls.features.calnedex.data.model.new_product_details

import android.os.Parcel
import android.os.Parcelable

class ImagesLiteCreator : Parcelable.Creator<ImagesLite> {
    override fun createFromParcel(parcel: Parcel) = ImagesLite(image = parcel.readString())
    override fun newArray(size: Int): Array<ImagesLite?> = arrayOfNulls(size)
}
