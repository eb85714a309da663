/*
 * Drives one payment-option row that starts fully hidden, together with its loading spinner and
 * error block, and offers toggles plus styling setters for the title and error texts. setup fills
 * the title from a string resource, copies color, pixel size and font from the owning
 * BuyNowPayLaterView, and sends clicks on the row to viewModel. These style values are read once,
 * so later changes on the host are not applied unless setup runs again. No method here makes view
 * visible again after init hides it.
 */
package com.quaritro.mafpay.presentation.buynowpaylater.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.quaritro.mafpay.R
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.utils.extensions.setFontFamily
import com.quaritro.mafpay.views.BuyNowPayLaterView

class SpotiiViewHolder(
    var view: View,
    var buyNowPayLaterView: BuyNowPayLaterView
) {
    var tvName = view.findViewById<TextView>(R.id.tvName)
    var imgPaymentType = view.findViewById<ImageView>(R.id.imgPaymentType)
    var loadingContainer = view.findViewById<RelativeLayout>(R.id.loadingContainer)
    /**
     * errorView must exist in the layout: the next two lookups and init dereference it without a
     * null check, so a missing id throws during construction.
     */
    var errorView = view.findViewById<LinearLayout>(R.id.spotiErrorView)
    var tvErrorTitle: TextView? = errorView.findViewById(R.id.tvErrorTitle)
    var tvErrorDescription: TextView? = errorView.findViewById(R.id.tvErrorDescription)
    /**
     * Stays null until assigned from outside; a click before then does nothing.
     */
    var viewModel: BuyNowPayLaterViewModel? = null

    init {
        view.visibility = View.GONE
        errorView.visibility = View.GONE
        loadingContainer.visibility = View.GONE
    }

    fun showError() {
        errorView.visibility = View.VISIBLE
    }

    fun hideError() {
        errorView.visibility = View.GONE
    }

    /**
     * The spinner and the payment image are kept mutually exclusive, and hideLoading reverses both
     * steps.
     */
    fun startLoading() {
        loadingContainer.visibility = View.VISIBLE
        imgPaymentType.visibility = View.GONE
    }

    fun hideLoading() {
        loadingContainer.visibility = View.GONE
        imgPaymentType.visibility = View.VISIBLE
    }

    fun setErrorTitleText(title: String?) {
        tvErrorTitle?.text = title
    }


    fun setErrorTitleTypeFace(fontFamily: Int) {
        tvErrorTitle?.setFontFamily(fontFamily)
    }


    fun setErrorTitleTextColor(color: Int) {
        tvErrorTitle?.setTextColor(color)
    }


    fun setErrorTitleTextSize(textSize: Float) {
        // Size is in pixels, matching the pixel sizes the host view supplies to setup.
        tvErrorTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setErrorDescriptionText(title: String?) {
        tvErrorDescription?.text = title
    }


    fun setErrorDescriptionTypeFace(fontFamily: Int) {
        tvErrorDescription?.setFontFamily(fontFamily)
    }


    fun setErrorDescriptionTextColor(color: Int) {
        tvErrorDescription?.setTextColor(color)
    }


    fun setErrorDescriptionTextSize(textSize: Float) {

        tvErrorDescription?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTypeFace(fontFamily: Int) {
        tvName?.setFontFamily(fontFamily)
    }

    fun setTitleTextColor(color: Int) {
        tvName.setTextColor(color)
    }

    fun setTitleTextSize(textSize: Float) {

        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setup() {
        tvName.text = view.context.getString(R.string.title_pay_with_spotii)
        // The click passes the host view's context, not the row's own, to the view model.
        view.setOnClickListener {
            viewModel?.onSpotiiClicked(buyNowPayLaterView.context)
        }
        setTitleTextColor(buyNowPayLaterView.paymentOptionTitleTextColor)
        setTitleTextSize(buyNowPayLaterView.paymentOptionTitleTextSize)
        setTypeFace(buyNowPayLaterView.paymentOptionFontFamily)
    }
}
