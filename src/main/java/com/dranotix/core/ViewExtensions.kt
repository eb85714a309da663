package com.dranotix.core

import android.view.View
import app.ui.util.setOnSafeClickListener

/**
 * A click listener that ignores repeated taps (the shop screens' name for setOnSafeClickListener).
 */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) = setOnSafeClickListener(onSafeClick)
