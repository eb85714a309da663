/*
 * Shows one Tamara product row, either installments or pay-later, inside the payment section. The
 * constructor looks up the row's child views and hides the row. bind makes it visible, clears any
 * loading state, restyles name, label and button from attributes read off the BuyNowPayLaterView,
 * fills the three texts for the product type, and routes clicks to the view model. showLoading and
 * hideLoading swap the button text and logo for a progress bar.
 */
package com.quaritro.mafpay.presentation.buynowpaylater.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.quaritro.mafpay.R
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.utils.extensions.setFontFamily
import com.quaritro.mafpay.views.BuyNowPayLaterView
import com.quaritro.mafpay.views.model.TamaraProductTypes

class TamaraChildViewHolder(private val view: View) {

    /**
     * All views are looked up once in init. Later `!!` uses assume the layout contains tvName,
     * tvLabel, btnSubmit, button and imgTamraLogo. The progress bar and the styling calls tolerate
     * a missing view.
     */
    var tvName: TextView? = null
    var tvLabel: TextView? = null
    var btnSubmit: TextView? = null
    var button: LinearLayoutCompat? = null
    var loadingProgressBar: ProgressBar? = null
    var imgTamraLogo: ImageView? = null

    init {
        tvName = view.findViewById(R.id.tvName)
        tvLabel = view.findViewById(R.id.tvLabel)
        btnSubmit = view.findViewById(R.id.btnSubmit)
        button = view.findViewById(R.id.button)
        loadingProgressBar = view.findViewById(R.id.progressBar)
        imgTamraLogo = view.findViewById(R.id.imgTamraLogo)

        // The row stays hidden until bind is called for a product type.
        view.visibility = View.GONE
    }

    fun bind(
        buyNowPayLaterView: BuyNowPayLaterView,
        viewModel: BuyNowPayLaterViewModel?,
        paymentOptionProductTypes: TamaraProductTypes
    ) {
        view.visibility = View.VISIBLE
        val context = buyNowPayLaterView.context

        // A row rebound after showLoading shows its button and logo again, because loading is
        // cleared here first.
        hideLoading()

        setupNameAttrs(buyNowPayLaterView)
        setupLabelAttrs(buyNowPayLaterView)
        setupSubmitButtonAttrs(buyNowPayLaterView)

        // The product type only picks which three strings are shown. The styling above is
        // identical for both types.
        when (paymentOptionProductTypes) {
            TamaraProductTypes.INSTALLMENTS -> {
                tvName!!.text = context.getString(R.string.title_tamara_installments_name)
                tvLabel!!.text = context.getString(R.string.title_tamara_installments_message)
                btnSubmit!!.text = context.getString(R.string.title_tamara_installments_button)
            }
            TamaraProductTypes.PAY_LATER -> {
                tvName!!.text = context.getString(R.string.title_tamara_paylater_name)
                tvLabel!!.text = context.getString(R.string.title_tamara_paylater_message)
                btnSubmit!!.text = context.getString(R.string.title_tamara_paylater_button)
            }
        }

        // setOnClickListener replaces any earlier listener, so rebinding does not stack handlers.
        // The product type is captured at bind time. If viewModel is null, the click does nothing.
        button!!.setOnClickListener {
            viewModel?.onTamaraProductClicked(btnSubmit!!.context, paymentOptionProductTypes)
        }
    }

    fun gone() {
        view.visibility = View.GONE
    }

    fun hideLoading() {
        btnSubmit!!.visibility = View.VISIBLE
        imgTamraLogo!!.visibility = View.VISIBLE
        loadingProgressBar?.isVisible = false
    }

    fun setupLabelAttrs(buyNowPayLaterView: BuyNowPayLaterView) {
        val tamaraDescriptionTitleTextColor = buyNowPayLaterView.tamaraDescriptionTitleTextColor
        val tamaraDescriptionTitleTextSize = buyNowPayLaterView.tamaraDescriptionTitleTextSize
        val tamaraDescriptionFontFamily = buyNowPayLaterView.tamaraDescriptionFontFamily

        tvLabel?.setTextColor(tamaraDescriptionTitleTextColor)
        // The size is applied in raw pixels, so the attribute must already be a pixel value. For
        // example, 42f gives 42 px on any screen density.
        tvLabel?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tamaraDescriptionTitleTextSize
        )
        tvLabel?.setFontFamily(tamaraDescriptionFontFamily)

    }

    fun setupNameAttrs(buyNowPayLaterView: BuyNowPayLaterView) {
        val tamaraProductsTitleTextColor = buyNowPayLaterView.tamaraProductsTitleTextColor
        val tamaraProductsTitleTextSize = buyNowPayLaterView.tamaraProductsTitleTextSize
        val tamaraProductsFontFamily = buyNowPayLaterView.tamaraProductsFontFamily

        tvName?.setTextColor(tamaraProductsTitleTextColor)
        tvName?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tamaraProductsTitleTextSize
        )
        tvName?.setFontFamily(tamaraProductsFontFamily)
    }

    fun setupSubmitButtonAttrs(buyNowPayLaterView: BuyNowPayLaterView) {
        val tamaraButtonTitleTextColor = buyNowPayLaterView.tamaraButtonTitleTextColor
        val tamaraButtonTitleTextSize = buyNowPayLaterView.tamaraButtonTitleTextSize
        val tamaraButtonFontFamily = buyNowPayLaterView.tamaraButtonFontFamily
        val tamaraButtonBackgroundColor = buyNowPayLaterView.tamaraButtonBackgroundColor

        btnSubmit?.setTextColor(tamaraButtonTitleTextColor)
        btnSubmit?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tamaraButtonTitleTextSize
        )
        btnSubmit?.setFontFamily(tamaraButtonFontFamily)
        // The background is set on the `button` container rather than on btnSubmit, so the colour
        // covers the clickable area that holds the text and logo.
        button?.setBackgroundColor(tamaraButtonBackgroundColor)
    }

    /**
     * This hides the button text and logo and shows the progress bar. It does not remove the click
     * listener, so the container can still be tapped while loading.
     */
    fun showLoading() {
        btnSubmit!!.visibility = View.GONE
        imgTamraLogo!!.visibility = View.GONE
        loadingProgressBar?.isVisible = true
    }
}
