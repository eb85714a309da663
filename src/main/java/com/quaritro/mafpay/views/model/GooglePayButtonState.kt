/*
 * Saved-state holder for a view: it wraps the superclass state in source and restores it through
 * CREATOR, which reads the same Parcelable back with this class's class loader.
 */
package com.quaritro.mafpay.views.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class GooglePayButtonState(val source: Parcelable?) : View.BaseSavedState(source) {
    var backgroundMode: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It writes exactly one Parcelable, matching createFromParcel, which reads exactly one back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(source, flags)
    }

    companion object CREATOR : Parcelable.Creator<GooglePayButtonState> {
        override fun createFromParcel(source: Parcel): GooglePayButtonState =
            GooglePayButtonState(source.readParcelable(GooglePayButtonState::class.java.classLoader))

        override fun newArray(size: Int): Array<GooglePayButtonState?> = arrayOfNulls(size)
    }
}
