// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_register (Fragment receiver).

package kotlinx.android.synthetic.main.fragment_register

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.ShareComponentView
import com.landerel.maf.screens.authentication.register.ValidateableInputLayout
import com.landerel.maf.view.PhoneNumberView

/**
 * These getters are nullable: null before the fragment's view is created, after it is destroyed,
 * or when the id is absent. Each read runs findViewById again.
 */
val Fragment.scrollView: ScrollView? get() = view?.findViewById(R.id.scrollView)
val Fragment.imageTopBarBack: ImageView? get() = view?.findViewById(R.id.imageTopBarBack)
/**
 * The edit-text, input-layout, layoutMobile and radioGroupGender names repeat those for
 * fragment_personal_details with the same ids and types. A call site binds to whichever package it
 * imports, and either finds the id in any fragment view that has it.
 */
val Fragment.editTextName: EditText? get() = view?.findViewById(R.id.editTextName)
val Fragment.editTextLastName: EditText? get() = view?.findViewById(R.id.editTextLastName)
val Fragment.editTextEmail: EditText? get() = view?.findViewById(R.id.editTextEmail)
val Fragment.editTextPassword: EditText? get() = view?.findViewById(R.id.editTextPassword)
val Fragment.editTextDateOfBirth: EditText? get() = view?.findViewById(R.id.editTextDateOfBirth)
val Fragment.editTextNationality: EditText? get() = view?.findViewById(R.id.editTextNationality)
val Fragment.editTextResidence: EditText? get() = view?.findViewById(R.id.editTextResidence)
val Fragment.editTextPhoneNumber: EditText? get() = view?.findViewById(R.id.editTextPhoneNumber)
val Fragment.editTextCountry: EditText? get() = view?.findViewById(R.id.editTextCountry)
/**
 * There are input-layout getters for seven of the nine EditText fields; editTextResidence and
 * editTextPhoneNumber have none here.
 */
val Fragment.inputLayoutName: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutName)
val Fragment.inputLayoutLastName: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutLastName)
val Fragment.inputLayoutEmail: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutEmail)
val Fragment.inputLayoutPassword: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutPassword)
val Fragment.inputLayoutDateOfBirth: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutDateOfBirth)
val Fragment.inputLayoutNationality: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutNationality)
val Fragment.inputLayoutCountry: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutCountry)
val Fragment.layoutMobile: PhoneNumberView? get() = view?.findViewById(R.id.layoutMobile)
val Fragment.radioGroupGender: RadioGroup? get() = view?.findViewById(R.id.radioGroupGender)
val Fragment.checkBoxTerms: CheckBox? get() = view?.findViewById(R.id.checkBoxTerms)
val Fragment.textTerms: TextView? get() = view?.findViewById(R.id.textTerms)
/**
 * These three are spelled with a lower-case "box", unlike checkBoxTerms. Kotlin names are
 * case-sensitive, so call sites must match exactly.
 */
val Fragment.checkboxCharCount: CheckBox? get() = view?.findViewById(R.id.checkboxCharCount)
val Fragment.checkboxHasNumber: CheckBox? get() = view?.findViewById(R.id.checkboxHasNumber)
val Fragment.checkboxLowerUpperCase: CheckBox? get() = view?.findViewById(R.id.checkboxLowerUpperCase)
/**
 * shareComponentView is typed with a custom view class, so a different class under that id in the
 * layout throws ClassCastException on read.
 */
val Fragment.shareComponentView: ShareComponentView? get() = view?.findViewById(R.id.shareComponentView)
val Fragment.buttonRegister: Button? get() = view?.findViewById(R.id.buttonRegister)
