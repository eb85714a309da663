/*
 * Class with no members or data; @Keep stops code shrinking from removing or renaming it.
 */
package com.dranotix.malls.features.calnedex.data.model.cards

import androidx.annotation.Keep

@Keep
class SavedCardHeader
