/*
 * Holds a title and a list of paragraphs that can travel through an Android Parcel and be shown as
 * an instruction item, with the title exposed unchanged and the paragraphs merged into one
 * description.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import app.brimevio.BrimeVioAdapter

class BrimeVio(
    var title: String,
    var paragraphs: Array<String>
) : Parcelable, BrimeVioAdapter.InstructionItem {
    override val instructionTitle: String
        get() = title

    /**
     * Paragraphs are separated by a blank line, so ["A", "B"] gives "A\n\nB" and an empty array
     * gives an empty string.
     */
    override val instructionDescription: String
        get() = paragraphs.joinToString("\n\n")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringArray(paragraphs)
    }

    override val type: Int
        get() = 2

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrimeVio> = Creator()
    }

    class Creator : Parcelable.Creator<BrimeVio> {
        override fun createFromParcel(parcel: Parcel): BrimeVio {
            return BrimeVio(parcel.readString()!!, parcel.createStringArray()!!)
        }

        override fun newArray(size: Int): Array<BrimeVio?> {
            return arrayOfNulls(size)
        }
    }
}
