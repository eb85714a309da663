package com.quaritro.mafpay.constants

object Constants {
    /** Lower-case gateway response codes that count as success. */
    val SUCCESS_LIST = listOf("000")
}
