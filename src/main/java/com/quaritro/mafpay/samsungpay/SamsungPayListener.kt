package com.quaritro.mafpay.samsungpay

/**
 * Receives the answer of a Samsung Pay client call, such as the availability check.
 */
interface SamsungPayListener<T> {
    fun onResponse(res: T)
}
