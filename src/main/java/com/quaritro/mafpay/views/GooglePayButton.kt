/*
 * A Google Pay button whose visibility follows the availability reported back through
 * GooglePayAvailable. Its init inflates the layout and applies white or black drawables from the
 * backgroundMode styled attribute. Nothing payment-related happens until setup is called with an
 * activity or fragment and a checkout token. Setup takes GooglePayButtonViewModel from that owner,
 * gives it the token and this view, loads the payment list and wires the click. Results come from
 * the view model's LiveData through getResult, and backgroundMode survives state saving in
 * GooglePayButtonState.
 */
package com.quaritro.mafpay.views

import android.app.Application
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.R
import com.quaritro.mafpay.domain.model.GooglePayResult
import com.quaritro.mafpay.domain.model.StateData
import com.quaritro.mafpay.presentation.google_pay.GooglePayAvailable
import com.quaritro.mafpay.presentation.google_pay.GooglePayButtonViewModel
import com.quaritro.mafpay.presentation.google_pay.getViewModeFactory
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.views.model.GooglePayButtonState

class GooglePayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), GooglePayAvailable {

    private val view: View

    companion object {
        const val BACKGROUND_MODE_WHITE = 0
        const val BACKGROUND_MODE_BLACK = 1
    }

    private lateinit var btnGoogleContainer: RelativeLayout
    private lateinit var imgGoogleContent: ImageView
    private var viewModel: GooglePayButtonViewModel? = null


    /**
     * Any value other than BACKGROUND_MODE_WHITE selects the black drawables. The setter uses the
     * lateinit views, so it must only run after they are found in init.
     */
    var backgroundMode: Int = 0
        set(value) {
            field = value
            if (value == BACKGROUND_MODE_WHITE) {
                btnGoogleContainer.setBackgroundResource(R.drawable.googlepay_button_background_white)
                imgGoogleContent.setImageResource(R.drawable.googlepay_button_content_white)
            } else {
                btnGoogleContainer.setBackgroundResource(R.drawable.googlepay_button_background_black)
                imgGoogleContent.setImageResource(R.drawable.googlepay_button_content_black)
            }
            invalidate()
        }

    init {
        // Because a root is given, inflate attaches the layout to this LinearLayout and returns
        // that root, so view is this button.
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.googlepay_button, this
        )

        btnGoogleContainer = view.findViewById(R.id.btnGoogleContainer)
        imgGoogleContent = view.findViewById(R.id.imgGoogleContent)

        // The typed array is recycled right after the one value is read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.GooglePay)
        backgroundMode =
            typeArray.getInt(R.styleable.GooglePay_backgroundMode, BACKGROUND_MODE_WHITE)
        typeArray.recycle()
    }

    private fun initSetup(
        viewModelStoreOwner: ViewModelStoreOwner,
        application: Application,
        checkoutToken: String
    ) {
        // Stays hidden until Google Pay availability is reported
        this.visibility = View.GONE

        MafPay.isMafInitialized()
        // ViewModelProvider returns the same instance for the same owner, so repeated setup calls
        // reuse one view model and set it up again.
        viewModel = ViewModelProvider(
            viewModelStoreOwner, getViewModeFactory(application)
        ).get(GooglePayButtonViewModel::class.java)

        viewModel?.setup(checkoutToken, this)

        viewModel?.loadPaymentList(checkoutToken)

        btnGoogleContainer.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Clicks are ignored unless the clicked container is visible.
                if (v?.visibility != View.VISIBLE) {
                    return
                } else {
                    viewModel?.onGooglePayClicked()
                }
            }
        })
    }

    public fun setup(activity: ComponentActivity, checkoutToken: String) {
        val application = activity.application
        initSetup(activity, application, checkoutToken)
    }

    public fun setup(fragment: Fragment, checkoutToken: String) {
        // requireActivity throws if the fragment is not attached; the view model is scoped to the
        // fragment, while the Application comes from its activity.
        val application = fragment.requireActivity().application
        initSetup(fragment, application, checkoutToken)
    }

    /**
     * Null until setup has created the view model.
     */
    fun getResult(): LiveData<Event<StateData<GooglePayResult>>>? {
        return viewModel?.mainResult
    }

    override fun isGooglePayAvailable(isAvailable: Boolean) {
        this.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val googlePayButtonState = GooglePayButtonState(superState)
        googlePayButtonState.backgroundMode = backgroundMode
        return googlePayButtonState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the state built by onSaveInstanceState; setting backgroundMode again
        // reapplies the matching drawables.
        val googlePayButtonState = state as GooglePayButtonState
        super.onRestoreInstanceState(googlePayButtonState.getSuperState())
        backgroundMode = googlePayButtonState.backgroundMode
    }
}
