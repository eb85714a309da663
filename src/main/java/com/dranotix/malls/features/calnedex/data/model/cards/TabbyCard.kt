package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep

/**
 * Adds no members to Card; only its distinct type sets it apart.
 */
@Keep
class TabbyCard : Card()
