package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.utils.extensions.arabiTcToDecimal
import com.quaritro.mafpay.utils.extensions.emptyIfNull
import com.quaritro.mafpay.utils.extensions.normalize
import java.util.Calendar

/**
 * Immutable model class for a Card object. To create an instance of this class please use
 * [Card Builder][Card.Builder] class.
 * You can validate the card details using
 * * [CardNumber Validation][Card.validateCardNumber]
 * * [CVC Validation][Card.validateCVC]
 * * [Expiry Month Validation][Card.validateExpMonth]
 * * [Expiry Year Validation][Card.validateExpYear]
 * * [Expiry Date Validation][Card.validateExpiryDate]
 * * [Card Validation][Card.validateCard]
 *
 * @see [Card.Builder]
 *
 * */
class Card(
    val builder: Builder
) : Parcelable {
    /**
     * See [Builder.cardNumber]
     * */
    val cardNumber: String? = builder.cardNumber?.arabiTcToDecimal()?.normalize()
    /**
     * See [Builder.expMonth]
     * */
    @IntRange(from = 1, to = 12)
    val expMonth: Int? = builder.expMonth?.arabiTcToDecimal()
    /**
     * See [Builder.expYear]
     * */
    val expYear: Int? = builder.expYear?.arabiTcToDecimal()
    /**
     * See [Builder.cvc]
     * */
    val cvc: String = MafUtils.emptyIfNull(builder.cvc).arabiTcToDecimal()

    /**
     * See [Builder.holderName]
     * */
    val holderName: String? = builder.holderName?.emptyIfNull()

    /**
     * Validate the card CVC
     *
     * @return [CardError] object with all validation errors found in the CVC
     * @see [CardUtils.isValidCardCvc]
     * */
    fun validateCVC(): CardError? {
        // cvc is never null here: a null builder value becomes an empty string first.
        return CardUtils.isValidCardCvc(cvc)
    }

    /**
     * Validate whether the card is payable
     *
     * @return [CardError] object with all validation errors found in the card
     * @see [CardUtils.isValidCard]
     * */
    fun validateCard(): CardError? {
        // Checks are made against the current time in the default time zone; pass a Calendar to
        // the overload for a fixed date.
        val calendar = Calendar.getInstance()
        return CardUtils.isValidCard(calendar, this)
    }

    /**
     * Validate the card number
     *
     * @return [CardError] object with all validation errors found in the card number
     * @see [CardUtils.isValidCardNumber]
     * */
    fun validateCardNumber(): CardError? {
        // cardNumber is null when the builder's number was null, so the validator must accept
        // null.
        return CardUtils.isValidCardNumber(cardNumber)
    }

    /**
     * Validate the expiry month
     *
     * @return [CardError] object with all validation errors found in the expiry month
     * @see [CardUtils.isValidCardExpiryMonth]
     * */
    fun validateExpMonth(): CardError? {
        return CardUtils.isValidCardExpiryMonth(expMonth)
    }

    /**
     * Validate the expiry year
     *
     * @return [CardError] object with all validation errors found in the expiry year
     * @see [CardUtils.isValidCardExpiryYear]
     * */
    fun validateExpYear(): CardError? {
        val calendar = Calendar.getInstance()
        // Uses the current year, so the same card can pass today and fail after the year rolls
        // over.
        return validateExpYear(calendar)
    }

    /**
     * Validate the expiry date
     *
     * @return [CardError] object with all validation errors found in the expiry date
     * @see [CardUtils.isValidCardExpiryDate]
     * */
    fun validateExpiryDate(): CardError? {
        val calendar = Calendar.getInstance()
        return validateExpiryDate(calendar)
    }

    /**
     * Validate whether the card is payable
     *
     * @param referenceCalendar reference calendar used for date check
     * @return [CardError] object with all validation errors found in the card
     * @see [CardUtils.isValidCard]
     * */
    fun validateCard(referenceCalendar: Calendar?): CardError? {
        return CardUtils.isValidCard(referenceCalendar!!, this)
    }

    /**
     * Validate the expiry year
     *
     * @param referenceCalendar reference calendar used for year check
     * @return [CardError] object with all validation errors found in the expiry year
     * @see [CardUtils.isValidCardExpiryYear]
     * */
    fun validateExpYear(referenceCalendar: Calendar?): CardError? {
        return CardUtils.isValidCardExpiryYear(referenceCalendar!!, expYear)
    }

    /**
     * Validate the expiry date
     *
     * @param referenceCalendar reference calendar used for date check
     * @return [CardError] object with all validation errors found in the expiry date
     * @see [CardUtils.isValidCardExpiryDate]
     * */
    fun validateExpiryDate(referenceCalendar: Calendar?): CardError? {
        return CardUtils.isValidCardExpiryDate(referenceCalendar!!, expMonth, expYear)
    }

    /**
     * Card.Builder class used to build Card objects
     * */
    data class Builder(
        val cardNumber: String?, @IntRange(from = 1, to = 12) val expMonth: Int?,
        @IntRange(from = 0) val expYear: Int?, val cvc: String?, var holderName: String? = null
    ) : Parcelable {
        /**
         * The Card keeps this builder and parcels it, so its fields are derived from it again
         * after unparceling.
         */
        fun build(): Card {
            return Card(this)
        }

        /**
         * Changes this builder in place and returns it for chaining; holderName is the only
         * mutable field.
         */
        fun holderName(name: String): Builder {
            this.holderName = name
            return this
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order must match createFromParcel exactly: number, month, year, cvc, holder name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardNumber)
            // Presence flag followed by the value
            expMonth?.let {
                // Each nullable Int is written as a presence flag and then the value, e.g. month 7
                // writes 1, 7 and null writes only 0.
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            expYear?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            dest.writeString(cvc)
            dest.writeString(holderName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Builder> = object : Parcelable.Creator<Builder> {
                override fun createFromParcel(`in`: Parcel): Builder {
                    // Each flag is read before its value, so a null month uses one int and a set
                    // month uses two.
                    return Builder(
                        `in`.readString(),
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        if (`in`.readInt() != 0) `in`.readInt() else null,
                        `in`.readString(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<Builder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the raw builder is written; the normalized fields are not stored.
        builder.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(`in`: Parcel): Card {
                val builder =
                    Builder.CREATOR.createFromParcel(`in`)
                // The constructor runs the digit conversion and normalization again on the raw
                // values.
                return Card(builder)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun create(
            cardNumber: String?,
            @IntRange(from = 1, to = 12) expMonth: Int?,
            @IntRange(from = 0) expYear: Int?,
            cvc: String?
        ): Card {
            // Holder name is left null; use the five-argument overload to set it.
            return Card(Builder(cardNumber, expMonth, expYear, cvc))
        }

        @JvmStatic
        fun create(
            cardNumber: String?,
            @IntRange(from = 1, to = 12) expMonth: Int?,
            @IntRange(from = 0) expYear: Int?,
            cvc: String?,
            cardHolderName: String?
        ): Card {
            return Card(Builder(cardNumber, expMonth, expYear, cvc, cardHolderName))
        }
    }
}
