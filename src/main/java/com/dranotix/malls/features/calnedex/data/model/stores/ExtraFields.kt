/*
 * Optional per-store display settings: ordering numbers, feature flags, banner content and digital
 * concierge contact details, every one nullable.
 */
package com.dranotix.malls.features.calnedex.data.model.stores

import androidx.annotation.Keep

/**
 * The Keep annotation stops these property names from being renamed or removed when the app is
 * shrunk.
 */
@Keep
data class ExtraFields(
    val appShopOnlineOrder: Int?,
    val appsHomepageBannerImage: Any?,
    val categorySectionOrder: Int?,
    val ctaBannerSection: CtaBannerSection?,
    val ctaLabel: String?,
    val digitalConciergeDescription: String?,
    val digitalConciergeLink: String?,
    val digitalConciergeMessage: String?,
    val digitalConciergeNumber: String?,
    val enableDigitalConcierge: Boolean?,
    val homeCarouselOrder: Int?,
    val openingHoursTitle: String?,
    val promoteToCategorySection: Boolean?,
    val showStorePopUpProducts: Boolean?
)
