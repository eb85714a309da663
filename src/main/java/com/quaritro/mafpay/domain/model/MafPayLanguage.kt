package com.quaritro.mafpay.domain.model

/**
 * Language used by the SDK. Only Arabic and English are supported.
 */
enum class MafPayLanguage constructor(val languageCode: String) {
        /**
         * These two entries are the only language codes the enum can carry.
         */
        ARABIC("ar"), ENGLISH("en")
}
