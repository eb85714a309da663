/*
 * A quantity stepper made of a bound layout with increase and decrease buttons and a quantity
 * label. Every constructor calls inflateLayout, which attaches the layout to this view and makes
 * this view the click listener for both buttons. onClick routes by view id to the listener stored
 * through setOnDecreaseClick or setOnIncreaseClick. It casts that listener to a position-carrying
 * type and passes the position and the clicked view to its callback. setTextQuantity renders the
 * count as HTML and enables the decrease button only when the count is above one.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.util.setHtmlText
import app.databinding2.QuantityBinding
import app.mall.ui.OnRetryListener
import app.mall.ui.OnTapListener
import app.ui.listeners2.PositionViewClickListener
import app.ui.listeners2.PositionViewLongClickListener
import com.belongi.citycenter.R

class SMBUQuantityView : ConstraintLayout, View.OnClickListener {

    /**
     * Null until inflateLayout runs, so the accessors below return null rather than throw if it
     * has not run.
     */
    private var binding: QuantityBinding? = null

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
    }

    fun inflateLayout() {
        // Attaches the inflated layout directly as a child of this view, with attachToRoot set to
        // true.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_smbu_quantity_view, this, true
        ) as QuantityBinding

        binding?.increaseButton?.setOnClickListener(this)
        binding?.decreaseButton?.setOnClickListener(this)
    }

    fun getDecreaseButton(): ImageButton? {
        return binding?.decreaseButton
    }

    fun getIncreaseButton(): ImageButton? {
        return binding?.increaseButton
    }

    private var onDecreaseClick: OnTapListener? = null
    private var onIncreaseClick: OnRetryListener? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonDecrease -> {
                // Copied to a local so the null check and the cast apply to the same value.
                val listener = onDecreaseClick
                if (listener != null) {
                    // The stored listener must be a PositionViewClickListener, or this cast throws
                    // a ClassCastException.
                    val clickListener = listener as PositionViewClickListener
                    clickListener.callback.onPositionViewClick(clickListener.position, v)
                }
            }
            R.id.buttonIncrease -> {
                val listener = onIncreaseClick
                if (listener != null) {
                    // The increase listener must likewise be a PositionViewLongClickListener. Its
                    // callback receives onItemClick with the stored position.
                    val clickListener = listener as PositionViewLongClickListener
                    clickListener.callback.onItemClick(clickListener.position, v)
                }
            }
        }
    }

    fun setOnDecreaseClick(listener: OnTapListener) {
        onDecreaseClick = listener
    }

    fun setOnIncreaseClick(listener: OnRetryListener) {
        onIncreaseClick = listener
    }

    fun setTextQuantity(value: Int?) {
        // A null value is shown as 0, for example "<b>0</b>" followed by the quantity label.
        val text =
            "<b>${value ?: 0}</b> ${resources.getString(R.string.quantity_item)}"
        binding?.quantityText?.setHtmlText(text)
        // With null, only the text changes and the decrease button keeps its previous state.
        value?.let {
            // A value of 2 enables the decrease button at full opacity. A value of 1 or 0 disables
            // it and fades it to 0.3 alpha, so the quantity cannot be stepped below one.
            if (it > 1) {
                getDecreaseButton()?.run {
                    isEnabled = true
                    alpha = 1.0f
                }

            } else {
                getDecreaseButton()?.run {
                    isEnabled = false
                    alpha = 0.3f
                }
            }
        }
    }
}
