/*
 * Quantity stepper for a shopping bag row: a label plus remove, decrease and increase buttons, all
 * routed to this view's onClick. Remove calls the remove listener. Decrease and increase don't
 * call their listeners; they cast them to reach the row's data binding. Through that binding's
 * view model repository they change the bound item's quantity and post an ItemSizeChanged event.
 * setTextQuantity updates the label and picks whether remove or decrease is shown.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import app.ui.util.setHtmlText
import app.mall.ui.OnCloseListener
import app.mall.ui.OnItemClickListener
import app.mall.ui.OnSelectListener
import app.databinding2.QuantityControlBindingBase as LayoutQuantityViewBinding
import app.norlemex.binding.ShoppingBagItemBindingImpl
import app.cart.listeners.ItemBinder
import app.cart.listeners.ItemHolder
import app.shoppingbag.ui.ShoppingBagEvent

class QuantityView : ConstraintLayout,
    View.OnClickListener {
    var binding: LayoutQuantityViewBinding? =  null
    var increaseListener: OnCloseListener? = null
    var decreaseListener: OnSelectListener? = null
    var removeListener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_quantity_view,
            this, true
        ) as LayoutQuantityViewBinding

        binding?.removeButton?.setOnClickListener(this)
        binding?.increaseButton?.setOnClickListener(this)
        binding?.decreaseButton?.setOnClickListener(this)
    }

    fun getDecreaseButton() = binding?.decreaseButton

    fun getIncreaseButton() = binding?.increaseButton

    fun getRemoveButton() = binding?.removeButton

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonRemove -> {
                removeListener?.onItemClick(v)
            }
            R.id.buttonDecrease -> {
                decreaseListener?.let {
                    // The decrease listener must be an ItemHolder whose callback is a
                    // ShoppingBagItemBindingImpl, otherwise these casts throw ClassCastException.
                    val holder = it as ItemHolder
                    val binder = holder.callback as ShoppingBagItemBindingImpl

                    val item = binder.item

                    // Without a view model nothing happens. With one but no item, the quantity is
                    // left alone, yet the event with false is still posted.
                    binder.mViewModel?.let {
                        item?.let { bagItem ->
                            it.repository.decrementQuantity(bagItem)
                        }

                        it.events.postValue(ShoppingBagEvent.ItemSizeChanged(false))
                    }

                }
            }
            R.id.buttonIncrease -> {
                increaseListener?.let {
                    // The increase listener must instead be an ItemBinder whose holder is the
                    // ShoppingBagItemBindingImpl; the event is posted here with true.
                    val holder = it as ItemBinder
                    val binder = holder.holder as ShoppingBagItemBindingImpl

                    val item = binder.item

                    binder.mViewModel?.let {
                        item?.let { bagItem ->
                            it.repository.incrementQuantity(bagItem)
                        }

                        it.events.postValue(ShoppingBagEvent.ItemSizeChanged(true))
                    }
                }
            }
        }
    }

    fun setOnDecreaseClick(listener: OnSelectListener) {
        decreaseListener = listener
    }

    fun setOnIncreaseClick(listener: OnCloseListener) {
        increaseListener = listener
    }

    fun setOnRemoveClick(listener: OnItemClickListener) {
        removeListener = listener
    }

    fun setTextQuantity(value: Int?) {
        // A null value shows 0; for 3 the label is "<b>3</b> " followed by the quantity_item
        // string, rendered through setHtmlText.
        val quantityString = "<b>" + (value ?: 0) + "</b> " + resources.getString(R.string.quantity_item)
        binding?.quantityText?.let { it.setHtmlText(quantityString) }

        // Only a non-null value swaps buttons: above 1, decrease shows and remove hides; at 1 or
        // less, remove shows instead. INVISIBLE keeps each hidden button's layout space. A null
        // value leaves both buttons as they were.
        value?.let {
            if (it > 1){
                binding?.removeButton?.visibility = View.INVISIBLE
                binding?.decreaseButton?.visibility = View.VISIBLE
            } else {
                binding?.removeButton?.visibility = View.VISIBLE
                binding?.decreaseButton?.visibility = View.INVISIBLE
            }
        }
    }
}
