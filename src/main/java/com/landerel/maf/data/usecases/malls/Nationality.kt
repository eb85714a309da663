/*
 * Nationality entry for a picker, holding a name and ISO code, built directly or from a
 * NationalitySchema, and labelled by its name.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep
import app.picker.sheet.PickerBottomSheet.PickerItem
import com.landerel.maf.data.network.schemas.NationalitySchema

@Keep
class Nationality(
    val name: String,
    val isoCode: String
) : PickerItem {

    constructor(schema: NationalitySchema) : this(schema.name, schema.isoCode)

    /**
     * Returns no string resource id; getText supplies the name as the label.
     */
    override fun getStringId(): Int? = null
    override fun getText(): String = name
}
