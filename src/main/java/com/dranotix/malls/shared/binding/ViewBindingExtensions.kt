package com.dranotix.malls.shared.binding

import android.view.View
import app.core.binding.ViewBindingAdaptersKt

/** Enables the view, or dims it and disables it (the binding adapter of the same name). */
fun View.setViewEnabledDimmed(enabled: Boolean) = ViewBindingAdaptersKt.setViewEnabledDimmed(this, enabled)
