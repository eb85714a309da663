/*
 * Models a country as a PickerBottomSheet item built from a CountryScheme, whose label can include
 * the phone code; equality and hashing both depend only on the name.
 */
package com.landerel.maf.data.usecases.malls

import androidx.annotation.Keep
import app.picker.sheet.PickerBottomSheet
import com.landerel.maf.data.network.schemas.CountryScheme
import java.util.Arrays

@Keep
class Country(
    val name: String,
    val phoneCode: String,
    val flagEmoji: String,
    val isoCode: String,
    var showAsCountryCode: Boolean = false,
    var sortIndex: Int = -1
) : PickerBottomSheet.PickerItem {

    constructor(schema: CountryScheme) : this(
        schema.name,
        schema.phoneCode,
        schema.emoji,
        schema.isoCode
    )

    // Countries are considered equal when their names match.
    override fun equals(other: Any?): Boolean {
        return if (other is Country) {
            other.name == name
        } else
            super.equals(other)
    }

    override fun getStringId(): Int? {
            return null
        }

    override fun getText(): String {
            // With showAsCountryCode set, phoneCode "44" and name "United Kingdom" give "+44
            // United Kingdom"; otherwise the label is just the name.
            return if (showAsCountryCode) {
                StringBuilder(phoneCode)
                    .insert(0, '+')
                    .append(' ')
                    .append(name)
                    .toString()
            } else {
                name
            }
        }

    override fun hashCode(): Int {
        val name = name
        // Hashes the name's characters, so countries with the same name share a hash, keeping
        // hashCode consistent with equals.
        return Arrays.hashCode(name.toCharArray())
    }
}
