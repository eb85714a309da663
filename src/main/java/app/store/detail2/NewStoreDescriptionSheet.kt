/*
 * A bottom sheet that shows one string, passed in its arguments under KEY_WHATSAPP_LINK, in the
 * textDescription view. onCreate reads the argument, and onViewCreated puts it into the text view.
 * Once the sheet behaviour is ready, the sheet's parent gets a transparent background. The peek
 * height and the description container's maximum height are then both set to half the screen
 * height.
 */
package app.store.detail2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment
import com.belongi.citycenter.R

class StoreDescriptionSheet : BaseBottomSheetFragment() {

    private var whatsAppLink: String? = null

    override val firebaseScreenName: Int? = R.string.area_new_store_about

    override fun onBehaviourInitialized() {
        super.onBehaviourInitialized()
        val rootView: View? = this.view
        (rootView?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
        val h = resources.displayMetrics.heightPixels

        // Subtracting h / 2 rounds up for odd heights: 2341 gives 2341 - 1170 = 1171.
        val peekHeight: Int = h - (h / 2)
        behavior.peekHeight = peekHeight
        view?.findViewById<ConstraintLayout?>(R.id.containerDescription)?.maxHeight = peekHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws unless presentationComponent is an ActivityComponentImpl.
        analyticsManager = AppComponent.getAnalyticsManager(
            (presentationComponent as AppComponent.ActivityComponentImpl).appComponent
        )
        arguments?.let {
            whatsAppLink = it.getString("KEY_WHATSAPP_LINK")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_new_store_description,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView?>(R.id.textDescription)?.text = whatsAppLink
    }


}
