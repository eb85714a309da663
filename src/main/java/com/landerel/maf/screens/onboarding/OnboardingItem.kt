/*
 * Holds one onboarding page as three resource ids (title, description and image) and implements
 * Parcelable so items can be written into a Parcel or Bundle.
 */
package com.landerel.maf.screens.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OnboardingItem(val title: Int, val description: Int, val image: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(description)
        parcel.writeInt(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingItem> = object : Parcelable.Creator<OnboardingItem> {
            // Reads the ints in the same order writeToParcel writes them; changing one order
            // without the other swaps fields.
            override fun createFromParcel(parcel: Parcel): OnboardingItem {
                return OnboardingItem(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OnboardingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
