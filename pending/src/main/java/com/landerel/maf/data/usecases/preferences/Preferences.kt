package com.landerel.maf.data.usecases.preferences

import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.base.BaseModel
import i.n.d.b0.b

@Keep
data class Preferences(
        @b("isShown")
        var isShownForLoggedInUser: Boolean? = false,

        @b("selectedCount")
        var selectedPreferencesCount: Int? = 0,

        @b("subCats")
        var subCategories: List<SubCategory>
) : BaseModel() {
}
