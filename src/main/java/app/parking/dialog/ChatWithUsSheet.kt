/*
 * Shows a bottom sheet with a title and description taken from the fragment arguments, and a
 * WhatsApp action that must be confirmed in a dialog. onCreate injects dependencies and reads the
 * arguments, onCreateView inflates the data-bound layout, and onViewCreated binds the fragment
 * itself as the layout's item. The base sheet drives the slide, expand, collapse and sliding
 * callbacks, which move the bottom bar, realign the secondary text and show or hide the details
 * view.
 */
package app.parking.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager

import app.databinding.ActionButtonBinding
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.util.applyDialogFonts

import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager

import javax.inject.Inject

class ChatWithUsSheet : BaseBottomSheetFragment(), ChatWithUsView {

    /**
     * Null until onCreateView; every use goes through ?. so a callback that runs before inflation
     * does nothing.
     */
    private var binding: ActionButtonBinding? = null


    /**
     * Exposed as a plain Java field and filled from the arguments in onCreate.
     */
    @JvmField
    var whatsAppLink: String? = null
    private var conciergeTitle: String? = null
    private var conciergeDescription: String? = null

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    override val firebaseScreenName: Int
        get() = R.string.sn_chat_with_us

    override fun onBehaviourInitialized() {
        val height = resources.displayMetrics.heightPixels
        // Peek height is three quarters of the screen, using integer division: for 2000 px, 2000 -
        // 500 = 1500.
        val peekHeight = height - height / 4
        behavior.peekHeight = peekHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set when the base class
        // starts; the cast requires the component to be an ActivityComponentImpl.
        presentationComponent.inject(this)
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)

        super.onCreate(savedInstanceState)

        // Without arguments, the link, title and description all stay null.
        arguments?.let {
            whatsAppLink = it.getString("KEY_WHATSAPP_LINK")
            conciergeTitle = it.getString("KEY_DIGITAL_CONCIERGE_TITLE")
            conciergeDescription = it.getString("KEY_DIGITAL_CONCIERGE_DESCRIPTION")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_chat_with_us, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Binding the fragment as item gives the layout access to its ChatWithUsView methods;
            // executePendingBindings applies the values now rather than on the next frame.
            item = this@ChatWithUsSheet
            title = conciergeTitle
            subtitle = conciergeDescription

            executePendingBindings()
        }
    }

    override fun onSlideChanged(view: View, slideOffset: Float) {
        val bottom = view.height - view.top
        // bottom - height equals -view.top, so the bar moves up by the sheet's top offset; a top
        // of 300 px gives translationY -300.
        binding?.bottomBar?.translationY = (bottom - view.height).toFloat()
    }

    override fun onBottomSheetExpanded() {
        binding?.apply {
            secondaryText.gravity = Gravity.CENTER
            // The transition must begin before the visibility change so that the change animates;
            // the collapsed callback skips it, so the details there vanish at once.
            TransitionManager.beginDelayedTransition(container)
            detailsView.visibility = View.VISIBLE
        }
    }

    override fun onBottomSheetCollapsed() {
        binding?.apply {
            secondaryText.gravity = Gravity.START
            detailsView.visibility = View.GONE
        }
    }

    override fun onBottomSheetSliding() {
        binding?.apply {
            secondaryText.gravity = Gravity.START
            TransitionManager.beginDelayedTransition(container)
            detailsView.visibility = View.GONE
        }
    }


    override fun dismissSheet() {
        dismiss()
    }

    override fun onOpenWhatsAppClick() {
        // Continue hands the sheet to DigitalConciergeClickListener; Back does nothing, and the
        // dialog can also be cancelled.
        val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.chat_with_us_open_whatsapp_dialog_title)
                .setMessage(R.string.chat_with_us_open_whatsapp_description)
                .setPositiveButton(R.string.chat_with_us_open_whatsapp_continue, DigitalConciergeClickListener(this))
                .setNegativeButton(R.string.chat_with_us_open_whatsapp_back, NoOpClickListener.INSTANCE)
                .setCancelable(true)
                .create()

        dialog.applyDialogFonts()
        dialog.show()
    }

}
