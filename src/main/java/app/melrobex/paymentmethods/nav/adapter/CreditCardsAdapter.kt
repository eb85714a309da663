/*
 * Shows the saved cards of the credit payment method as a list, reading everything from the shared
 * PaymentMethodsViewModel rather than holding its own data. The row count is looked up in
 * paymentMethodsData on every call, and each bound row receives the view model, the card from
 * getCardAt and its position.
 */
package app.melrobex.paymentmethods.nav.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import app.payment.viewmodel.PaymentMethodsViewModel
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CardRowBinding
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType

class CreditCardsAdapter(private val viewModel: PaymentMethodsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // One row per saved card of the credit payment method
    override fun getItemCount(): Int {
        // A null data list, no CREDIT entry or a null card list all give 0 rows; if several CREDIT
        // entries exist, find uses the first.
        return viewModel.paymentMethodsData.value?.find { it.paymentType == PaymentType.CREDIT }?.cardList?.size
            ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CreditCardViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context)!!,
                R.layout.item_calnedex_payment_card,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreditCardViewHolder) {
            holder.binding.apply {
                setSelection(viewModel)
                // The card and the position both come from the bound position, so they refer to
                // the same index.
                setCard(viewModel.getCardAt(position))
                setPosition(position)
                // Applies the bindings immediately so a recycled row does not briefly show the
                // card it held before.
                executePendingBindings()
            }
        }
    }

    inner class CreditCardViewHolder(binding: CardRowBinding) :
        BaseViewHolder<CardRowBinding>(binding)
}
