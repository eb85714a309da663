/*
 * Holds optional ordering, image and home-promotion settings for a feed entry.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep

@Keep
data class HomeContentPage(
    val order: Int?,
    val imageUrl: String?,
    val promoteToHomePage: Boolean?
)
