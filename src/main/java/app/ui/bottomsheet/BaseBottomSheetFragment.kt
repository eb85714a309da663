/*
 * Serves as the base for bottom sheet dialogs. When the dialog is shown, it finds the sheet
 * container, attaches a BottomSheetBehavior and turns its state changes into overridable hooks.
 * When the view is created, it reports a screen view to analytics. It also builds
 * dependency-injection components from the host activity.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.R
import analytics.events.AnalyticsManager
import app.di.component.AppComponent
import app.di.modules.ActivityPresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.landerel.maf.common.CustomApplication
import javax.inject.Inject

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    private var isInjectorUsed: Boolean = false

    /**
     * Returns null if the fragment has no arguments. Otherwise the value is cast without a type
     * check, so a mismatch surfaces where the caller uses it.
     */
    fun <T : Any> getParamsSafe(key: String): T? {
        return this.arguments?.let {
            @Suppress("UNCHECKED_CAST")
            (it[key]) as T
        }
    }

    /**
     * Expanded and collapsed get their own hooks and hidden dismisses the sheet. Every other
     * state, including half-expanded, counts as sliding.
     */
    class BehaviorCallback(private val sheet: BaseBottomSheetFragment) :
            BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slide: Float) {
            sheet.onSlideChanged(bottomSheet, slide)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> sheet.onBottomSheetExpanded()
                BottomSheetBehavior.STATE_DRAGGING -> sheet.onBottomSheetSliding()
                BottomSheetBehavior.STATE_SETTLING -> sheet.onBottomSheetSliding()
                BottomSheetBehavior.STATE_HALF_EXPANDED -> sheet.onBottomSheetSliding()
                BottomSheetBehavior.STATE_HIDDEN -> sheet.dismiss()
                BottomSheetBehavior.STATE_COLLAPSED -> sheet.onBottomSheetCollapsed()
                else -> sheet.onBottomSheetSliding()
            }
        }
    }

    /**
     * Assigned only in the dialog's show listener, so reading it before the dialog is shown
     * throws.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Builds a new activity component on each access and needs the host activity to be an
     * AppCompatActivity.
     */
    @get:UiThread
    val presentationComponent
        get() = applicationComponent
                .activityComponent(ActivityPresenter(activity as AppCompatActivity))

    abstract val firebaseScreenName: Int?

    private val applicationComponent: AppComponent
        get() = (activity!!.application as CustomApplication).appComponent()


    /**
     * The behavior is set up in the show listener because the sheet container is looked up only
     * once the dialog is shown. The posted onSlideChanged(0f) then gives subclasses an initial
     * slide offset after layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

            behavior = BottomSheetBehavior.from(bottomSheet)
            this.behavior.isHideable = true
            this.behavior.setBottomSheetCallback(BehaviorCallback(this))
            this.onBehaviourInitialized()
            bottomSheet.post { onSlideChanged(bottomSheet, 0f) }

        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns the screen name resource id into text; a null id sends no event.
        firebaseScreenName?.let {
            sendScreenEvent(context?.getString(it))
        }
    }

    /**
     * Needs analyticsManager to be injected first, because reading it while uninitialized throws.
     */
    fun sendScreenEvent(firebaseScreenName: String?) {
        firebaseScreenName?.let {
            activity?.let {
                analyticsManager.trackScreen(firebaseScreenName, it)
            }
        }
    }

    open fun onBehaviourInitialized() {

    }

    open fun onBottomSheetSliding() {}

    open fun onBottomSheetExpanded() {}

    open fun onBottomSheetCollapsed() {}

    open fun onSlideChanged(view: View, slide: Float) {

    }
}
