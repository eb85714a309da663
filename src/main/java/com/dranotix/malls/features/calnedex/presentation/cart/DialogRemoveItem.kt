/*
 * A dialog asks whether to remove a cart item and shows the product passed in navigation
 * arguments. Confirming posts an empty "remove_item" fragment result and pops the dialog. Closing
 * only dismisses it, so no result is sent.
 */
package com.dranotix.malls.features.calnedex.presentation.cart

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
import app.ui.binding.CartItemBinding3
import app.cart.ui.RemoveItemDialogArgs

class DialogRemoveItem : DialogFragment() {

    lateinit var binding: CartItemBinding3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remove_item, container, false)

        return binding.root
    }

    /**
     * The window background is cleared here, once the dialog window exists, so only the layout's
     * own drawing shows; the null-safe calls skip this when there is no dialog.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navArgs: RemoveItemDialogArgs by navArgs()

        binding.cartItem = navArgs.product

        binding.buttonClose.setSafeClickListener {
            dismiss()
        }

        // The bundle is empty, so the result only signals confirmation and does not say which item
        // to remove.
        binding.buttonRemoveItem.setSafeClickListener {

            setFragmentResult("remove_item", bundleOf())
            findNavController().popBackStack()
        }


    }
}
