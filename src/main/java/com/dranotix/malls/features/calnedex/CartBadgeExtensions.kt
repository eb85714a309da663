package com.dranotix.malls.features.calnedex

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.dranotix.malls.features.calnedex.data.model.CartBadge

/**
 * Shows the bag count on a badge: counts above 99 show "99+", zero or less hides the badge.
 */
@SuppressLint("SetTextI18n")
fun TextView.updateCartBadge() {
    when {
        CartBadge.count in 1..99 -> {
            visibility = View.VISIBLE
            text = "${CartBadge.count}"
        }

        CartBadge.count > 99 -> {
            visibility = View.VISIBLE
            text = "99+"
        }

        else -> visibility = View.GONE
    }
}
