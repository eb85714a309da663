/*
 * Turns the name written by ReturnMethod.writeToParcel back into its constant.
 */
package com.dranotix.calnedex.sdk.data.request

import android.os.Parcel
import android.os.Parcelable

class ReturnMethodCreator : Parcelable.Creator<ReturnMethod> {
    /**
     * A null string throws at the !! check, and an unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): ReturnMethod = ReturnMethod.valueOf(parcel.readString()!!)
    override fun newArray(size: Int): Array<ReturnMethod?> = arrayOfNulls(size)
}
