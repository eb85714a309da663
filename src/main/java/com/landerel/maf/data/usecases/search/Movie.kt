/*
 * Movie search result that is also Parcelable. It is built from a MovieSchema, shows its name as
 * text and returns itself from getItem, unlike rows that return null.
 */
package com.landerel.maf.data.usecases.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.MovieSchema
import com.landerel.maf.view.SearchListHeaderView

@Keep
class Movie(var id: String,
            var name: String?) : SearchItem, Parcelable {

    constructor(schema: MovieSchema) : this(
            id = schema.id,
            name = schema.name
    )

    override fun getFilters(): ArrayList<SearchListHeaderView.FilterType> {
        return ArrayList()
    }

    override fun getItem(): Any? {
        return this
    }

    /**
     * Returns an empty string when name is null.
     */
    override fun getText(): String {
        return name ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is written first, then the name; createFromParcel must read them in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            // The !! throws if the parcel holds a null id, while a null name stays null.
            return Movie(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Movie?> {
            return arrayOfNulls(size)
        }
    }
}
