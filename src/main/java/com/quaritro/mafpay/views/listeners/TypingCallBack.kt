package com.quaritro.mafpay.views.listeners

/**
 * Told when the user stops typing in a card field (true) or starts again (false).
 */
interface TypingCallBack<T> {
    fun onEndTyping(t: T)
}
