// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_personal_details (Fragment receiver).

package kotlinx.android.synthetic.main.fragment_personal_details

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R
import com.landerel.maf.screens.authentication.register.ValidateableInputLayout
import com.landerel.maf.view.PhoneNumberView

/**
 * Each getter looks up its id in the fragment's current view on every read. It returns null while
 * there is no view or no match, so callers need safe calls.
 */
val Fragment.layoutTop: View? get() = view?.findViewById(R.id.layoutTop)
val Fragment.editTextName: EditText? get() = view?.findViewById(R.id.editTextName)
val Fragment.editTextLastName: EditText? get() = view?.findViewById(R.id.editTextLastName)
/**
 * editTextEmail, editTextName and the other shared names are also declared for fragment_register,
 * and editTextEmail for fragment_login's View receiver. The imported package decides which one a
 * call site binds to. Since lookup is by id alone, each works in any view that contains that id.
 */
val Fragment.editTextEmail: EditText? get() = view?.findViewById(R.id.editTextEmail)
val Fragment.editTextDateOfBirth: EditText? get() = view?.findViewById(R.id.editTextDateOfBirth)
val Fragment.editTextNationality: EditText? get() = view?.findViewById(R.id.editTextNationality)
val Fragment.editTextResidence: EditText? get() = view?.findViewById(R.id.editTextResidence)
val Fragment.editTextPhoneNumber: EditText? get() = view?.findViewById(R.id.editTextPhoneNumber)
val Fragment.editTextCountry: EditText? get() = view?.findViewById(R.id.editTextCountry)
val Fragment.inputLayoutName: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutName)
val Fragment.inputLayoutLastName: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutLastName)
val Fragment.inputLayoutEmail: ValidateableInputLayout? get() = view?.findViewById(R.id.inputLayoutEmail)
/**
 * layoutMobile is typed PhoneNumberView, so a view of another class under that id makes the read
 * throw ClassCastException.
 */
val Fragment.layoutMobile: PhoneNumberView? get() = view?.findViewById(R.id.layoutMobile)
val Fragment.radioGroupGender: RadioGroup? get() = view?.findViewById(R.id.radioGroupGender)
