/*
 * Holds a screen type and its movie sessions, built from a network schema and passed between
 * Android components as a Parcelable. The parcel holds the type, a session count, then each
 * session, and createFromParcel must read them back in that same order.
 */
package com.landerel.maf.data.usecases.movies

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.landerel.maf.data.network.schemas.ScreenSchema

@Keep
data class Screen(
    var cinemaType: String,
    var sessions: ArrayList<MovieSession>
) : Parcelable {

    /**
     * Throws a NullPointerException when the schema has no type.
     */
    constructor(schema: ScreenSchema) : this(
        schema.type!!,
        schema.getMovieSessions()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(cinemaType)
        writeInt(sessions.size)
        sessions.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Screen> {
        override fun createFromParcel(parcel: Parcel): Screen {
            val cinemaType = parcel.readString()!!
            val count = parcel.readInt()
            val sessions = ArrayList<MovieSession>(count)
            repeat(count) { sessions.add(MovieSession.CREATOR.createFromParcel(parcel)) }
            return Screen(cinemaType, sessions)
        }

        override fun newArray(size: Int): Array<Screen?> = arrayOfNulls(size)
    }
}
