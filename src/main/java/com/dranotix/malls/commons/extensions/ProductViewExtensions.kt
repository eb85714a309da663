package com.dranotix.malls.commons.extensions

import android.view.View
import app.core.binding.ViewBindingAdaptersKt
import com.google.android.material.textview.MaterialTextView

/** Enables the view, or dims it to 20% and disables it (the binding adapter of the same name). */
fun View.setViewEnabled(enabled: Boolean) = ViewBindingAdaptersKt.setViewEnabled(this, enabled)

/** The price as the shop shows it (ViewBindingAdaptersKt.formatPrice). */
fun Double.formatPrice(): String = ViewBindingAdaptersKt.formatPrice(this)

/** The text, with the sold-out suffix when not in stock (ViewBindingAdaptersKt.setSoldOutText). */
fun MaterialTextView.setSoldOutText(fullText: String, isInStock: Boolean) =
    ViewBindingAdaptersKt.setSoldOutText(this, fullText, isInStock)

/** The amount as the shop shows points and amounts (ViewBindingAdaptersKt.formatCurrencyAmount). */
fun Double.formatCurrencyAmount(): String = ViewBindingAdaptersKt.formatCurrencyAmount(this)
