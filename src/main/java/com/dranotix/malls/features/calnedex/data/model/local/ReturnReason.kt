/*
 * Represents a return reason offered in an item picker, with display text and a slug. The user can
 * add free text in moreDetails when the slug equals "Other", ignoring case. finalReason and
 * isValidReason both branch on that check. Only reason and slug are parcelled, so moreDetails is
 * lost on a round trip.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

import ui.indexclick.ItemPickerDialog

@Keep
data class ReturnReason(val reason: String, val slug: String) : BaseObservable(),
    ItemPickerDialog.DropDownItem, Parcelable {

    override fun getText(): String = reason

    override fun getStringId(): Int? = null

    /**
     * For example, reason "Other" with moreDetails "Wrong size" gives "Other : Wrong size". Any
     * other reason is returned unchanged.
     */
    val finalReason: String get() = if (isOtherReason()) "$reason : $moreDetails" else reason

    private val otherReason = "Other"

    var moreDetails: String? = null

    fun isOtherReason() = slug.equals(otherReason, true)

    /**
     * For the Other slug, moreDetails must be 3 to 100 characters inclusive: "ok" fails and "bad"
     * passes. Any other slug only needs non-empty reason text, and its moreDetails is ignored.
     */
    fun isValidReason(): Boolean {
        if (isOtherReason()) {
            if (moreDetails.isNullOrEmpty()) {
                return false
            }
            if (moreDetails!!.length < MORE_DETAILS_MIN_COUNT) {
                return false
            }
            if (moreDetails!!.length > MORE_DETAILS_MAX_COUNT) {
                return false
            }
        } else {
            if (reason.isEmpty()) {
                return false
            }
        }

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(slug)
    }

    companion object CREATOR : Parcelable.Creator<ReturnReason> {
        const val MORE_DETAILS_MAX_COUNT = 100
        const val MORE_DETAILS_MIN_COUNT = 3

        override fun createFromParcel(parcel: Parcel): ReturnReason {
            // Reads reason and then slug, the order writeToParcel used. The assertions throw if
            // either string comes back null.
            return ReturnReason(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReturnReason?> {
            return arrayOfNulls(size)
        }
    }
}
