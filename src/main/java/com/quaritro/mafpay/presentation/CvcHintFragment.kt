/*
 * Shows a dialog with the CVC hint layout that its close button dismisses. The instance is
 * retained across configuration changes, and its dismiss message is cleared when the view is torn
 * down, so that teardown does not dismiss the retained dialog.
 */
package com.quaritro.mafpay.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.quaritro.mafpay.R

class CvcHintFragment : DialogFragment() {

    init {
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cvv_hint, container, false)
    }

    override fun onDestroyView() {
        val dialog = dialog
        if (dialog != null && retainInstance)
            dialog.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            // Allowing state loss lets the close tap dismiss the dialog even after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CvcHintFragment()
    }
}
