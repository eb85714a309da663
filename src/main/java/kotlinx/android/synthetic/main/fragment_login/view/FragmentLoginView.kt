// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_login (View receiver).

package kotlinx.android.synthetic.main.fragment_login.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.belongi.citycenter.R

/**
 * requireViewById throws when the id isn't under the receiver, so these getters never yield null.
 * View.requireViewById needs API level 28 or later.
 */
val View.editTextEmail: EditText get() = requireViewById(R.id.editTextEmail)
val View.editTextPassword: EditText get() = requireViewById(R.id.editTextPassword)
val View.buttonGuest: Button get() = requireViewById(R.id.buttonGuest)
val View.linearLoginContent: LinearLayout get() = requireViewById(R.id.linearLoginContent)
val View.textLoginDescription: TextView get() = requireViewById(R.id.textLoginDescription)
val View.buttonLogin: Button get() = requireViewById(R.id.buttonLogin)
val View.buttonNewAccount: Button get() = requireViewById(R.id.buttonNewAccount)
val View.buttonForgotPassword: Button get() = requireViewById(R.id.buttonForgotPassword)
/**
 * buttonGoBack here is typed Button, while the fragment_store_detail getter of the same name is a
 * nullable View. Which import is used changes the type.
 */
val View.buttonGoBack: Button get() = requireViewById(R.id.buttonGoBack)
