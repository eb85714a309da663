/*
 * Recreates ConfigMoe by reading the presence int that ConfigMoe writes. It leaves offers null on
 * 0 and otherwise hands the Parcel to OffersMoe.CREATOR.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable

class ConfigMoeCreator : Parcelable.Creator<ConfigMoe> {
    override fun createFromParcel(ins: Parcel) = ConfigMoe(
            offers = if (ins.readInt() == 0) null else OffersMoe.CREATOR.createFromParcel(ins)
    )

    override fun newArray(count: Int) = arrayOfNulls<ConfigMoe?>(count)!!
}
