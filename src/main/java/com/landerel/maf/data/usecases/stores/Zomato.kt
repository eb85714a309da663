/*
 * Holds a restaurant's listing details built from a network schema and makes them Parcelable so
 * they can travel between Android components. writeToParcel and ZomatoCreator.createFromParcel
 * form a pair that must handle the same fields in the same order. Each nullable number and the
 * user rating is preceded by an int presence flag, so the reader can tell null apart from a real
 * value.
 */
package com.landerel.maf.data.usecases.stores

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.UserRating
import com.landerel.maf.data.network.schemas.ZomatoSchema

@Keep
data class Zomato(
    var storeId: String?,
    var cuisines: String?,
    var averageCostForTwo: Int?,
    var priceRange: Double?,
    var currency: String?,
    var userRating: UserRating?,
    var bookUrl: String?,
    var menuPhotos: ArrayList<String>?
) : Parcelable {

    /**
     * The cost is narrowed with toInt(), and the photo sequence is copied into a new ArrayList. A
     * null in either field stays null.
     */
    constructor(schema: ZomatoSchema) : this(
        schema.storeId,
        schema.cuisines,
        schema.averageCostForTwo?.toInt(),
        schema.priceRange,
        schema.currency,
        schema.userRating,
        schema.bookUrl,
        schema.menuPhotos?.toCollection(ArrayList())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
        dest.writeString(cuisines)

        // Nullable numbers are written as a presence flag followed by the value
        val averageCostForTwo = averageCostForTwo
        if (averageCostForTwo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(averageCostForTwo)
        }

        val priceRange = priceRange
        if (priceRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceRange)
        }

        dest.writeString(currency)

        // A present rating is written as flag 1 followed by the rating's own parcel data.
        // createFromParcel reads that data back with UserRating.CREATOR.
        val userRatingIsNull = userRating == null
        dest.writeInt(if (userRatingIsNull) 0 else 1)
        if (!userRatingIsNull) userRating?.writeToParcel(dest, flags)

        dest.writeString(bookUrl)
        // writeStringList records a null list with a marker, so createStringArrayList gives back
        // null rather than an empty list.
        dest.writeStringList(menuPhotos)
    }

    override fun describeContents(): Int = 0

    class ZomatoCreator : Parcelable.Creator<Zomato> {
        override fun createFromParcel(parcel: Parcel): Zomato {
            return with(parcel) {
                // Arguments are evaluated left to right in the same order as writeToParcel. Each
                // flag is read before its value, so the ints 1, 250 yield averageCostForTwo 250,
                // while a single 0 yields null and reads no value.
                Zomato(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    if (readInt() != 0) UserRating.CREATOR.createFromParcel(this) else null,
                    readString(),
                    createStringArrayList()
                )
            }
        }

        override fun newArray(size: Int): Array<Zomato?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Zomato> = ZomatoCreator()
    }
}
