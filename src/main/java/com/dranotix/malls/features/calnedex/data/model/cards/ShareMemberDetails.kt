/*
 * Carries a member's identity, membership stage and point balance, filled by Gson from the
 * snake_case JSON keys in its SerializedName annotations and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair: the reader must take
 * values in exactly the order the writer puts them, which is eight strings, then balancePoints,
 * balanceCurrency, balanceCurrencyAmount and redeemedAmount.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these properties, which Gson finds by
 * reflection.
 */
@Keep
data class ShareMemberDetails(

        @SerializedName("member_id")
        var memberId: String? = null,

        @SerializedName("salutation")
        var salutation: String? = null,

        @SerializedName("first_name")
        var firstName: String? = null,

        @SerializedName("last_name")
        var lastName: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("date_of_birth")
        var dateOfBirth: String? = null,

        @SerializedName("membership_stage")
        var membershipStage: String? = null,

        @SerializedName("member_type")
        var memberType: String? = null,

        @SerializedName("balance_points")
        var balancePoints: Double? = null,

        @SerializedName("balance_currency")
        var balanceCurrency: String? = null,

        @SerializedName("balance_currency_amount")
        var balanceCurrencyAmount: Double? = null,

        var redeemedAmount: Double? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable doubles are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here fixes the read order in createFromParcel, so moving one line shifts
        // every later value.
        out.writeString(memberId)
        out.writeString(salutation)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(dateOfBirth)
        out.writeString(membershipStage)
        out.writeString(memberType)
        // For example, 120.5 is written as 1 and then 120.5, while null writes only 0, so the
        // reader reads no double for it.
        if (balancePoints == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The non-null assertion is needed because a var property cannot be smart cast after
            // the null check.
            out.writeDouble(balancePoints!!)
        }
        out.writeString(balanceCurrency)
        if (balanceCurrencyAmount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(balanceCurrencyAmount!!)
        }
        if (redeemedAmount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(redeemedAmount!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareMemberDetails> {
        override fun createFromParcel(parcel: Parcel): ShareMemberDetails {
            // Constructor arguments are evaluated left to right, so each read lines up with the
            // matching write.
            return ShareMemberDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<ShareMemberDetails?> {
            return arrayOfNulls(size)
        }
    }
}
