/*
 * Extends the Material bottom sheet dialog fragment by attaching a BottomSheetShowListener to its
 * dialog. It also defines a callback that dismisses the fragment when the sheet is hidden and
 * passes slide events to an overridable onSlide hook.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Stays null unless code outside this class assigns it.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Casts the dialog the library creates; any other dialog type would throw
        // ClassCastException here.
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    open fun onSlide(bottomSheet: View) {}

    inner class SlideCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {}
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Passes only the sheet view on; slideOffset is dropped.
            this@BaseBottomSheetFragment.onSlide(bottomSheet)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
