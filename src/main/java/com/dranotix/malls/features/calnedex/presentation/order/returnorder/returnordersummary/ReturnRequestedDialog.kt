/*
 * Shows a non-cancelable confirmation dialog for a return request, filling its layout with the
 * email address passed through navigation arguments. Its single button closes the dialog and sends
 * an empty "return_requested" fragment result, which any listener registered for that key can use
 * as a signal.
 */
package com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnordersummary

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.dranotix.core.setSafeClickListener
import app.ui.binding.MessageButtonBinding
import app.payments.handlers.mapping.ReturnRequestedDialogArgs

class ReturnRequestedDialog : DialogFragment() {
    lateinit var binding: MessageButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_return, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The transparent window background lets the layout's own shape show. Setting isCancelable
        // to false stops back presses and outside taps from dismissing the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Accessing navArgs lazily reads the fragment's arguments the first time they are used on
        // the next line.
        val args: ReturnRequestedDialogArgs by navArgs()
        binding.setText(args.emailAddress)
        binding.button.setSafeClickListener {
            findNavController().popBackStack()
            // The bundle is empty, so the result carries no data beyond its key.
            setFragmentResult("return_requested", bundleOf())
        }
    }
}
