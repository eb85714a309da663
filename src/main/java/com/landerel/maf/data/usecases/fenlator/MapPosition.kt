/*
 * Holds an integer map coordinate built from a network scheme and passed between Android
 * components through a Parcel. writeToParcel writes x then y, and the private Parcel constructor
 * reads them back in that same order, so the two must stay aligned.
 */
package com.landerel.maf.data.usecases.fenlator

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.MapPositionScheme

@Keep
data class MapPosition(
        var x: Int,
        var y: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(x)
        dest.writeInt(y)
    }

    /**
     * Each scheme coordinate is converted to Double and then truncated to Int (12.7 becomes 12),
     * and a null coordinate becomes 0.
     */
    constructor(mapPositionScheme: MapPositionScheme) : this(x = mapPositionScheme.x?.toDouble()?.toInt() ?: 0,
            y = mapPositionScheme.y?.toDouble()?.toInt() ?: 0)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapPosition> = MapPositionCreator()
    }

    class MapPositionCreator : Parcelable.Creator<MapPosition> {
        override fun createFromParcel(parcel: Parcel): MapPosition = MapPosition(parcel)
        override fun newArray(size: Int): Array<MapPosition?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

}
