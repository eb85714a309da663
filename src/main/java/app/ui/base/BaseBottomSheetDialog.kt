/*
 * Base for data-bound bottom sheet fragments. Subclasses inject dependencies on attach, receive a
 * binding inflated from the constructor's layout id, and build their UI in setupViews. The dialog
 * is captured in onCreateDialog and given a show listener. sheetCallback turns BottomSheetBehavior
 * state changes into open hooks and dismisses the fragment when the sheet is hidden. viewModel and
 * analyticsManager are lateinit, so injectDependencies must set them before any code reads them.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import analytics.events.AnalyticsManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog<B : ViewDataBinding, M : ViewModel>(
    @LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment() {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var bottomSheetDialog: BottomSheetDialog

    lateinit var viewBinding: B
    lateinit var viewModel: M
    lateinit var analyticsManager: AnalyticsManager

    abstract fun injectDependencies()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateDialog and onCreateView, so the fields injected here are
        // ready for every later callback.
        injectDependencies()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(showListener)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Data binding now follows the view lifecycle rather than the fragment's, so observation
        // stops when the view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews()
    }

    abstract fun setupViews()

    /**
     * The property is initialised while the instance is constructed, so it already exists when
     * onCreateDialog reads it.
     */
    private val showListener = BottomSheetShowListener(this)
    open fun onBehaviourInitialized() {}

    @JvmField val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            onSlideChanged(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Expanded and collapsed each have a hook. Every other state, such as dragging or
            // settling, goes to onBottomSheetSliding.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> onBottomSheetExpanded()

                BottomSheetBehavior.STATE_COLLAPSED -> onBottomSheetCollapsed()

                // Dragging the sheet fully away closes the whole dialog fragment.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }

                else -> onBottomSheetSliding()
            }
        }
    }

    open fun onSlideChanged(view: View, offset: Float) {
    }

    open fun onBottomSheetExpanded() {
    }

    open fun onBottomSheetCollapsed() {
    }

    open fun onBottomSheetSliding() {
    }
}
