/*
 * Callback that takes a piece of text content, which may be null.
 */
package com.quaritro.mafpay.views.listeners

interface MirrorContentListener {

    fun syncContent(content: String?)
}
