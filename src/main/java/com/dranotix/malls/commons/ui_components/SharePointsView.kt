/*
 * A points-sharing card that shows a points balance, an amount with currency, a share ID, and an
 * action button. Each constructor inflates the bound layout and wires the continue and share-ID
 * buttons to this view's onClick. onClick sends the action-button id to the OnBackListener and the
 * share-ID button to a lambda callback. The remaining setters push values into binding variables
 * or toggle the visibility of single views. setOnShareDetailsClick must be called before the
 * share-ID button can be tapped.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.binding.setHighlightStrings
import app.databinding2.SmartParkingFragment
import app.mall.ui.OnBackListener
import com.belongi.citycenter.R

class SharePointsView : ConstraintLayout, View.OnClickListener {
    private var binding: SmartParkingFragment? = null
    private var actionListener: OnBackListener? = null
    /**
     * lateinit, so a tap on the share-ID button before setOnShareDetailsClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onShareDetailsClick: () -> Unit
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_share_points, this, true
        ) as SmartParkingFragment

        // The action button and the share ID button get this view as their click listener here.
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.buttonViewShareId?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Does nothing when no action listener has been set.
            R.id.buttonAction -> {
                // The listener (the checkout summary's) posts the move to the address book.
                actionListener?.onBack()
            }
            R.id.buttonViewShareId -> {
                onShareDetailsClick()
            }
        }
    }

    fun setActionButtonName(text: String) {
        // The continue button becomes visible only once a name is given. Its label comes from the
        // binding's title variable.
        binding?.buttonContinue?.visibility = View.VISIBLE
        binding?.setTitle(text)
    }

    fun setShareTextAsBold(){
        // Highlights the share-title string in white inside the points title. The click handler
        // does nothing.
        binding?.pointsTitle?.setHighlightStrings(arrayListOf(context.getString(R.string.share_title)), ContextCompat.getColor(context, R.color.theme_white), false, true) {}
    }

    fun setBalanceText(points: String?, currency: String? , amount: String?) {
        // A null points value is shown as "0".
        binding?.setPoints(points ?: "0")
        // Null parts fall back to "" and "0". For example, a null currency and an amount of "50"
        // give " 50", with a leading space.
        binding?.setAmount("${currency ?: ""} ${amount ?: "0"}")
    }

    fun setOnActionButtonClick(listener: OnBackListener) {
        actionListener = listener
    }

    fun setOnShareDetailsClick(callback: () -> Unit) {
        onShareDetailsClick = callback
    }

    fun setMemberId(value: String?) {
        binding?.setShareId(value)
    }

    fun setPointsTitle(value: String){
        binding?.pointsTitle?.text = value
    }

    fun setShareDescription(value: String){
        binding?.shareDescription?.text = value
    }

    fun setShareIDVisibility(isVisible : Boolean){
        // The label and its value are shown or hidden together. GONE also removes them from the
        // layout.
        binding?.shareIdLabel?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.textShareId?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setShareDescriptionVisibility(isVisible : Boolean){
        binding?.shareDescription?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
