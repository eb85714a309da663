/*
 * A dialog that binds the order product from its navigation arguments and offers two buttons.
 * Cancel only dismisses. Confirm posts the same product under the "orderProduct" bundle key on the
 * parent fragment manager, then pops the navigation back stack.
 */
package com.dranotix.malls.features.calnedex.presentation.order.orderdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.dranotix.core.setSafeClickListener
import app.order.itemdetails.viewmodel.CancelItemDialogArgs
import app.ui.binding.OrderProductItemBinding

/** Asks to confirm cancelling one item of an order; a confirmed item goes back to the order details as "cancel_item". */
class CancelItemDialog : DialogFragment() {

    /**
     * This is set in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is inflated.
     */
    lateinit var binding: OrderProductItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_item, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A transparent window background replaces the default dialog frame, so only the layout's
        // own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navArgs: CancelItemDialogArgs by navArgs()
        binding.orderProduct = navArgs.productOrder

        binding.cancelButton.setSafeClickListener {
            dismiss()
        }
        binding.actionButton.setSafeClickListener {
            // The result goes to the parent fragment manager before popping. The key and bundle
            // key must match the listener registered on the receiving side.
            parentFragmentManager.setFragmentResult("cancel_item", bundleOf("orderProduct" to navArgs.productOrder))
            findNavController().popBackStack()
        }
    }
}
