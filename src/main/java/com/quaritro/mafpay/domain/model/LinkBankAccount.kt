/*
 * Groups the nullable holder, store, key and token identifiers used to link a bank account.
 */
package com.quaritro.mafpay.domain.model

data class LinkBankAccount(
    val accountHolderBankingId: String?,
    val accountHolderId: String?,
    val apiKey: String?,
    val bankToken: String?,
    val bankingAppToken: String?,
    val storeBankingId: String?
)
