/*
 * Call-to-action banner content with texts, icon, deeplink and an untyped image list.
 */
package com.dranotix.malls.features.calnedex.data.model.stores

import androidx.annotation.Keep

@Keep
data class CtaBannerSection(
    val deeplink: String?,
    val icon: String?,
    val images: List<Any?>?,
    val subTitle: String?,
    val title: String?
)
