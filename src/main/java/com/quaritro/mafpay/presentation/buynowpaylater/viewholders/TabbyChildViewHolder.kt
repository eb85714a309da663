/*
 * Holds one Tabby product row inside the buy-now-pay-later section and fills it for a given
 * product type. The row starts hidden, and bind is what makes it visible. bind resets the loading
 * state, styles the name and label from the BuyNowPayLaterView attributes, then sets the texts and
 * click handlers for the chosen type. A submit click goes to the view model. An info click opens
 * TabbyWebViewActivity on a promo page built from the language code read at construction.
 * showLoading and hideLoading toggle the logo and the progress bar opposite each other.
 */
package com.quaritro.mafpay.presentation.buynowpaylater.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.quaritro.mafpay.R
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.presentation.tabby.TabbyWebViewActivity
import com.quaritro.mafpay.utils.extensions.getLanguageCode
import com.quaritro.mafpay.utils.extensions.setFontFamily
import com.quaritro.mafpay.views.BuyNowPayLaterView
import com.quaritro.mafpay.views.model.TabbyProductTypes

class TabbyChildViewHolder(private val view: View) {
    var tvName: TextView? = null
    var tvLabel: TextView? = null
    var loadingProgressBar: ProgressBar? = null
    var btnSubmit: RelativeLayout? = null
    var imgTabbyLogo: ImageView? = null
    var imgInfo: ImageView? = null
    /**
     * Read once in init only, so a language change after the holder is created does not alter the
     * links below.
     */
    private var language: String
    private val TABBY_LINK_PAY_LATER: String
    private val TABBY_LINK_INSTALLMENTS: String

    init {
        tvName = view.findViewById(R.id.tvName)
        tvLabel = view.findViewById(R.id.tvLabel)
        btnSubmit = view.findViewById(R.id.btnProductSubmit)
        loadingProgressBar = view.findViewById(R.id.progressBar)
        imgTabbyLogo = view.findViewById(R.id.imgTabbyLogo)
        imgInfo = view.findViewById(R.id.imgInfo)
        language = view.context.getLanguageCode()
        // The language code is a path segment of both links, and both stay fixed for the life of
        // the holder.
        TABBY_LINK_PAY_LATER = "https://checkout.tabby.ai/promos/checkout-page/pay-later/$language/"
        TABBY_LINK_INSTALLMENTS = "https://checkout.tabby.ai/promos/checkout-page/installments/$language/"
        // The row stays hidden until bind, so a product type that is never bound never appears.
        view.visibility = View.GONE
    }

    fun bind(
        buyNowPayLaterView: BuyNowPayLaterView,
        viewModel: BuyNowPayLaterViewModel?,
        paymentOptionProductTypes: TabbyProductTypes
    ) {
        view.visibility = View.VISIBLE
        val context = buyNowPayLaterView.context
        // Every bind resets the row to the non-loading state, so rebinding after showLoading
        // brings the logo back.
        hideLoading()
        setupNameAttrs(buyNowPayLaterView)
        setupLabelAttrs(buyNowPayLaterView)
        setupSubmitButtonAttrs(buyNowPayLaterView)
        when (paymentOptionProductTypes) {
            TabbyProductTypes.PAY_LATER -> {
                tvName!!.text = context.getString(R.string.title_tabby_paylater_name)
                // A PAY_LATER row shows only its name, while an INSTALLMENTS row also fills the
                // label with a message.
                tvLabel!!.visibility = View.GONE
            }
            TabbyProductTypes.INSTALLMENTS -> {
                tvName!!.text = context.getString(R.string.title_tabby_installments_name)
                tvLabel!!.text = context.getString(R.string.title_tabby_installments_message)
            }
        }

        // The lambda captures this call's viewModel and type, and each bind replaces the previous
        // listener. If viewModel is null, the click does nothing.
        btnSubmit!!.setOnClickListener { viewModel?.onTabbyProductClicked(btnSubmit!!.context, paymentOptionProductTypes) }

        // Opens the promo page that matches the bound type, built with the language code read at
        // construction.
        imgInfo!!.setOnClickListener {
            val context = it.context
            when(paymentOptionProductTypes){
                TabbyProductTypes.PAY_LATER ->TabbyWebViewActivity.start(context,TABBY_LINK_PAY_LATER)
                TabbyProductTypes.INSTALLMENTS ->TabbyWebViewActivity.start(context,TABBY_LINK_INSTALLMENTS)
            }

        }
    }

    fun gone() {
        view.visibility = View.GONE
    }

    fun hideLoading() {
        imgTabbyLogo!!.visibility = View.VISIBLE
        loadingProgressBar?.isVisible = false
    }

    /**
     * Styles the label from the description attributes of BuyNowPayLaterView; the calls are
     * skipped if the label was not found.
     */
    fun setupLabelAttrs(buyNowPayLaterView: BuyNowPayLaterView) {
        val color = buyNowPayLaterView.tabbyDescriptionTitleTextColor
        val textSize = buyNowPayLaterView.tabbyDescriptionTitleTextSize
        val fontFamily = buyNowPayLaterView.tabbyDescriptionFontFamily
        tvLabel?.setTextColor(color)
        // The size from BuyNowPayLaterView is applied as raw pixels, so no further sp scaling
        // happens.
        tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvLabel?.setFontFamily(fontFamily)
    }

    /**
     * Same as setupLabelAttrs, but it uses the product-title attributes on the name view.
     */
    fun setupNameAttrs(buyNowPayLaterView: BuyNowPayLaterView) {
        val color = buyNowPayLaterView.tabbyProductsTitleTextColor
        val textSize = buyNowPayLaterView.tabbyProductsTitleTextSize
        val fontFamily = buyNowPayLaterView.tabbyProductsFontFamily
        tvName?.setTextColor(color)
        tvName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvName?.setFontFamily(fontFamily)
    }

    fun setupSubmitButtonAttrs(buyNowPayLaterView: BuyNowPayLaterView) {
        // The button attributes are read but not applied yet
        val color = buyNowPayLaterView.tabbyButtonTitleTextColor
        val textSize = buyNowPayLaterView.tabbyButtonTitleTextSize
        val fontFamily = buyNowPayLaterView.tabbyButtonFontFamily
        val bgColor = buyNowPayLaterView.tabbyButtonBackgroundColor
    }

    /**
     * This is the reverse of hideLoading, and bind always undoes it.
     */
    fun showLoading() {
        imgTabbyLogo!!.visibility = View.GONE
        loadingProgressBar?.isVisible = true
    }

}
