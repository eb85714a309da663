package com.dranotix.malls.common.model.user

import androidx.annotation.StringRes
import com.belongi.citycenter.R
import ui.indexclick.ItemPickerDialog

/**
 * A customer's gender as the booking forms pick it: the label shown in the picker, the code sent
 * with a booking, and the profile values that read as each gender.
 */
enum class Gender(@StringRes private val labelId: Int, @JvmField val value: String) : ItemPickerDialog.DropDownItem {
    MALE(R.string.gender_male, "m"),
    FEMALE(R.string.gender_female, "f");

    override fun getStringId(): Int? = labelId

    override fun getText(): String = ""

    companion object {
        /** Lowercase profile values that read as male or female. */
        val maleValues = listOf("male", "m", "mr")
        val femaleValues = listOf("female", "f", "mrs", "miss", "ms")
    }
}
