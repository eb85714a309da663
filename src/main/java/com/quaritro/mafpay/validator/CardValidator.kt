package com.quaritro.mafpay.validator

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.validator.rules.CardExpiryDateRule
import com.quaritro.mafpay.validator.rules.CardNumberLengthRule
import com.quaritro.mafpay.validator.rules.CardTypeRule
import com.quaritro.mafpay.validator.rules.CardYearRule
import com.quaritro.mafpay.validator.rules.CvcFormatRule
import com.quaritro.mafpay.validator.rules.CvcLengthRule
import com.quaritro.mafpay.validator.rules.EmptyRule
import com.quaritro.mafpay.validator.rules.HolderNameRule
import com.quaritro.mafpay.validator.rules.LuhnNumberRule
import com.quaritro.mafpay.validator.rules.MonthRangeRule
import java.util.Calendar

/**
 * The constructor is private, so instances come only from CardRulesBuilder.build().
 */
internal class CardValidator private constructor(builder: CardRulesBuilder) {
    private var listOfRules: ArrayList<IValidatorRule>

    /**
     * Function use to execute the validations.
     */
    fun execute(): CardError? {
        // Rules run in the order they were added, and the first failing rule's error is returned.
        // Builder call order therefore sets error priority, and later rules are skipped.
        with(listOfRules.iterator()) {
            forEach {
                val (hasError, cardError) = it.validate()
                if (hasError) {
                    // The returned error may be null if a rule reports failure without an error.
                    return cardError
                }
            }
            // Null means every rule passed, including when no rules were added.
            return null
        }
    }

    /**
     * This builder class is used to manage the validation builder objects.
     */
    class CardRulesBuilder {
        /**
         * List of validations to perform on the Card Fields.
         */
        var listOfRules: ArrayList<IValidatorRule>

        /**
         * Builder method of the builder.
         */
        fun build() = CardValidator(this)

        /**
         * Builder method to add CardExpiryDateRule rule to validation.
         */
        fun addCardExpiryDateRule(
            calendar: Calendar,
            expiryMonth: Int?,
            expiryYear: Int?
        ): CardRulesBuilder {
            listOfRules.add(CardExpiryDateRule(calendar, expiryMonth, expiryYear))
            // Each add method returns the builder so calls can be chained.
            return this
        }

        /**
         * Builder method to add CardNumberLengthRule rule to validation.
         */
        fun addCardNumberLengthRule(cardNumber: String?): CardRulesBuilder {
            listOfRules.add(CardNumberLengthRule(cardNumber))
            return this
        }

        /**
         * Builder method to add CardTypeRule rule to validation.
         */
        fun addCardTypeRule(cardNumber: String?): CardRulesBuilder {
            listOfRules.add(CardTypeRule(cardNumber))
            return this
        }

        /**
         * Builder method to add CardYearRule rule to validation.
         */
        fun addCardYearRule(calendar: Calendar, expiryYear: Int?): CardRulesBuilder {
            listOfRules.add(CardYearRule(calendar, expiryYear))
            return this
        }

        /**
         * Builder method to add CvcFormatRule rule to validation.
         */
        fun addCvcFormatRule(cvcValue: String?): CardRulesBuilder {
            listOfRules.add(CvcFormatRule(cvcValue))
            return this
        }

        /**
         * Builder method to add CvcLengthRule rule to validation.
         */
        fun addCvcLengthRule(cvcValue: String?): CardRulesBuilder {
            listOfRules.add(CvcLengthRule(cvcValue))
            return this
        }

        /**
         * Builder method to add EmptyRule rule to validation.
         */
        fun addEmptyRule(strValue: String?, cardError: CardError): CardRulesBuilder {
            listOfRules.add(EmptyRule(strValue, cardError))
            return this
        }

        /**
         * Builder method to add HolderNameRule rule to validation.
         */
        fun addHolderNameRule(holderName: String?): CardRulesBuilder {
            listOfRules.add(HolderNameRule(holderName))
            return this
        }

        /**
         * Builder method to add LuhnNumberRule rule to validation.
         */
        fun addLuhnNumberRule(cardNumber: String?): CardRulesBuilder {
            listOfRules.add(LuhnNumberRule(cardNumber))
            return this
        }

        /**
         * Builder method to add MonthRangeRule rule to validation.
         */
        fun addMonthRangeRule(expiryMonth: Int?): CardRulesBuilder {
            listOfRules.add(MonthRangeRule(expiryMonth))
            return this
        }

        /**
         * Initialize the variable listOfRules.
         */
        init {
            listOfRules = ArrayList()
        }
    }

    /**
     * Initialize the variable listOfRules.
     */
    init {
        // The list is shared with the builder, not copied. Rules added to the builder after
        // build() are also run by this validator.
        listOfRules = builder.listOfRules
    }
}
