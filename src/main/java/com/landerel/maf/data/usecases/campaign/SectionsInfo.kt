/*
 * Holds up to three optional campaign sections and passes them through an Android Parcel.
 * writeToParcel writes each section as an int flag, 0 when it is null and 1 when it is present,
 * followed by that section's own parcel data. SectionsInfoCreator reads back the same flags and
 * bodies in the same fixed order: cards category, participating brands, online product section.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SectionsInfo(var cardsCategory: CardsCategory?, var participatingBrands: ParticipatingBrands?, var onlineProductSection : OnlineProductSection?) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a null section only the 0 flag is written, so the reader never calls that section's
        // creator and no bytes are consumed for it.
        if(cardsCategory == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            cardsCategory!!.writeToParcel(dest, flags)
        }

        if(participatingBrands == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            participatingBrands!!.writeToParcel(dest, flags)
        }
        if(onlineProductSection == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            onlineProductSection!!.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionsInfo> = SectionsInfoCreator()
    }

    class SectionsInfoCreator : Parcelable.Creator<SectionsInfo> {
        override fun createFromParcel(parcel: Parcel): SectionsInfo {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // own section, matching the write order; reordering the arguments would misalign every
            // later read.
            return SectionsInfo(if (parcel.readInt() == 0) null else CardsCategory.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else ParticipatingBrands.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else OnlineProductSection.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SectionsInfo?> {
            return arrayOfNulls(size)
        }
    }


}
