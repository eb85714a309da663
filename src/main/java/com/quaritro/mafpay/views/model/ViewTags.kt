package com.quaritro.mafpay.views.model

/**
 * Tags the card fields set on themselves, so a form finds them with findViewWithTag.
 */
enum class ViewTags(val tag: String) {
    CARD_CVV("maf_card_cvv"),
    CARD_NUMBER("maf_card_number"),
    CARD_HOLDER_NAME("maf_card_holder_name"),
    CARD_EXPIRY_DATE("maf_card_expiry_date"),
    MATERIAL_CARD_CVV("maf_material_card_cvv"),
    MATERIAL_CARD_NUMBER("maf_material_card_number"),
    MATERIAL_CARD_HOLDER_NAME("maf_material_card_holder_name"),
    MATERIAL_CARD_EXPIRY_DATE("maf_material_card_expiry_date"),
    REMEMBER_ME_CHECKBOX("maf_remember_me_checkbox")
}
