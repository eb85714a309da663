/*
 * Bottom sheet that reads a phone number from its arguments, puts it on the call button, and hands
 * this fragment to the click listeners of the call and cancel buttons. Arguments must be set
 * before onCreate.
 */
package app.store.detail2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.bottomsheet.BaseBottomSheetFragment
import com.belongi.citycenter.R

class PhoneDialogFragment  : BaseBottomSheetFragment() {
    lateinit var phoneNumber : String
    override val firebaseScreenName: Int? = R.string.phone_screen
    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The template turns a missing argument into the text "null" instead of failing; with
            // no arguments at all phoneNumber stays unset and onViewCreated throws when it reads
            // it.
            phoneNumber = "${getString(Key_PHONE_NUMBER)}"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_phone_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.let {
            // With a number of "123" the button reads "Call 123".
            it.findViewById<Button>(R.id.callBtn)?.text = StringBuilder("Call ").append(phoneNumber).toString()
        }
        this.view?.let {
            it.findViewById<Button>(R.id.callBtn)?.let {
                // The listener receives the fragment itself, so it can reach phoneNumber and the
                // fragment when tapped.
                it.setOnClickListener(DialPhoneClickListener(this))
            }
        }
        this.view?.let {
            it.findViewById<Button>(R.id.cancelBtn)?.let {
                it.setOnClickListener(DialogDismissClickListener(this))
            }
        }
    }

    companion object {
        const val Key_PHONE_NUMBER = "Key_PHONE_NUMBER"
        const val DEFAULT_VALUE = 0
    }
}
