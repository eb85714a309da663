/*
 * Lists the available payment methods from paymentMethodsData, choosing a row layout for each
 * entry by its payment type. getItemViewType maps CREDIT to 0 and TABBY to 1, onCreateViewHolder
 * inflates the layout for that number, and onBindViewHolder picks the binding by holder class, so
 * these three mappings must stay in step. CREDIT rows hold a nested list of saved cards; TABBY
 * rows show a Tabby widget with the view model's total amount.
 */
package app.melrobex.paymentmethods.nav.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ai.tabby.android.data.Currency
import com.belongi.citycenter.R
import app.payment.viewmodel.PaymentMethodsViewModel
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.PaymentMethodBinding
import app.ui.binding.PaymentMethodsBinding
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType

class PaymentMethodsAdapter(
    private val viewModel: PaymentMethodsViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return viewModel.paymentMethodsData.value?.size ?: 0
    }

    // 0 = credit card row, 1 = Tabby row
    override fun getItemViewType(position: Int): Int {
        // A null data list or null entry gives a null type, which falls to the else branch and
        // throws; an out-of-range position throws from get.
        return when (viewModel.paymentMethodsData.value?.get(position)?.paymentType) {
            PaymentType.CREDIT -> 0
            PaymentType.TABBY -> 1
            else -> throw IllegalArgumentException("Invalid Item view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CreditViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context)!!,
                    R.layout.item_calnedex_payment_credit,
                    parent,
                    false
                )
            )
            1 -> TabbyViewHolder2(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context)!!,
                    R.layout.item_calnedex_payment_methods_tabby,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TabbyViewHolder2) {
            holder.binding.apply {
                setPaymentOption(viewModel)
                setPaymentMethods(viewModel.getPaymentMethodAt(position))
                // The currency is always AED whatever the entry holds, and the amount is read at
                // bind time, so a rebind picks up a changed total.
                tabbyWidget.setCurrency(Currency.AED)
                tabbyWidget.setAmount(viewModel.totalAmount)
                executePendingBindings()
            }

        } else if (holder is CreditViewHolder) {
            holder.binding.apply {
                setPaymentViewModel(viewModel)
                setPaymentMethods(viewModel.getPaymentMethodAt(position))
                executePendingBindings()
                // Nested list of the saved cards
                methodsList.apply {
                    // A new CreditCardsAdapter is created on every bind; it reads the first CREDIT
                    // entry of the view model, not necessarily the entry at this position.
                    adapter = CreditCardsAdapter(viewModel)
                }
            }
        }
    }

    inner class CreditViewHolder(binding: PaymentMethodsBinding) :
        BaseViewHolder<PaymentMethodsBinding>(binding)

    inner class TabbyViewHolder2(binding: PaymentMethodBinding) :
        BaseViewHolder<PaymentMethodBinding>(binding)
}
