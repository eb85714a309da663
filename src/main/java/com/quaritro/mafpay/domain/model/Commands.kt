/*
 * Holds the backend command names as string constants in the companion of an annotation kept at
 * runtime, so code can refer to each command by a constant instead of repeating the literal.
 */
package com.quaritro.mafpay.domain.model

@Retention(AnnotationRetention.RUNTIME)
annotation class Commands {
    companion object {
        const val GET_CARDS: String = "getAccountHolderTokens"
        const val LINK_BANK_ACCOUNT: String = "linkBank"
        const val TOKENIZE: String = "tokenize"
        const val DELETE_CARD: String = "deleteToken"
        const val GET_ACCOUNT_HOLDER_BANKS: String = "getAccountHolderBanks"
        const val ADD_DEFAULT_CARD: String = "setDefaultToken"
        const val PAY: String = "pay"
        const val CONFIRM_VERIFICATION: String = "confirmVerification"
    }
}
