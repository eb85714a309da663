/*
 * Reads a Usp back from a parcel. A flag of 0 gives a null list; any other flag gives a list of
 * exactly the written size.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class UspCreator : Parcelable.Creator<Usp> {
    override fun createFromParcel(parcel: Parcel): Usp {
        val list: ArrayList<UspData>?
        if (parcel.readInt() == 0) {
            list = null
        } else {
            val size = parcel.readInt()
            list = ArrayList(size)
            var index = 0
            // Loops size times, and each call reads one UspData's fields in order; a size of 0
            // gives an empty list.
            while (index != size) {
                list.add(UspData.CREATOR.createFromParcel(parcel))
                index++
            }
        }
        return Usp(
                data = list
        )
    }

    override fun newArray(size: Int): Array<Usp?> = arrayOfNulls(size)
}
