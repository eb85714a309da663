/*
 * Shows a copy of another field's content. addMirrorElement registers a MirrorContentListener on a
 * ControllerViews or MaterialControllersView, and every synced string is written into
 * componentCardElement.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.util.AttributeSet
import com.quaritro.mafpay.views.listeners.MirrorContentListener
import com.quaritro.mafpay.views.material.MaterialControllersView

class MirrorView(context: Context, attrs: AttributeSet)
    : ControllerMirrorContentView(context, attrs) {

    fun addMirrorElement(controllerViews: ControllerViews) {
        // Several fields can be mirrored into the same element; the latest sync overwrites the
        // earlier text.
        controllerViews.setShareCardContentListener(object : MirrorContentListener {
            override fun syncContent(content: String?) {
                componentCardElement.setText(content)
            }
        })
    }

    fun addMirrorElement(controllerViews: MaterialControllersView) {
        controllerViews.setShareCardContentListener(object : MirrorContentListener {
            override fun syncContent(content: String?) {
                componentCardElement.setText(content)
            }
        })
    }
}
