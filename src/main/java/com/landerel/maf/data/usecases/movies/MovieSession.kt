/*
 * Carries a session time and an optional link and can pass through an Android Parcel.
 * writeToParcel writes url then time, and the creator reads them back in that same order.
 */
package com.landerel.maf.data.usecases.movies

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.MovieSessionSchema

@Keep
data class MovieSession(var url: String?, var time: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieSession> = ParcelCreator()

    }

    class ParcelCreator : Parcelable.Creator<MovieSession> {
        override fun newArray(size: Int): Array<MovieSession?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MovieSession {
            // Reads must match the write order, and a null time read from the parcel throws here.
            return MovieSession(parcel.readString(), parcel.readString()!!)
        }

    }

    /**
     * Throws if the schema time is null, while a null url is kept.
     */
    constructor(schema: MovieSessionSchema) : this(
        schema.url, schema.time!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(time)
    }
}
