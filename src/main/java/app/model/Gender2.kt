/*
 * Lists two genders as picker items, each with a string resource label returned through
 * getStringId and a one-letter code in value.
 */
package app.model

import androidx.annotation.StringRes
import app.picker.sheet.PickerBottomSheet
import com.belongi.citycenter.R

enum class Gender2(@StringRes private val labelId:Int, val value: String): PickerBottomSheet.PickerItem {

    MALE(R.string.gender_male, "m"),
    FEMALE(R.string.gender_female, "f");

    companion object {
        val maleTitles = arrayOf("mr")
        val femaleTitles = arrayOf("mrs", "miss")
    }

    override fun getStringId(): Int? = labelId

    override fun getText(): String = ""
}
