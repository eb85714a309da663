/*
 * Fieldless marker type; @Keep stops minification from removing it.
 */
package com.dranotix.malls.features.calnedex.data.model.addresses

import androidx.annotation.Keep

@Keep
class SavedAddressesHeader
