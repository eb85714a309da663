package com.dranotix.malls.features.calnedex.data.model

/**
 * The number of items in the shop bag, shown on the bag icon of the shop screens.
 */
object CartBadge {
    @JvmStatic
    var count: Int = 0
}
