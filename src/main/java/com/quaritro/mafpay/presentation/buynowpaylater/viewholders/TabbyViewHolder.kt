/*
 * Controls the Tabby section of the buy-now-pay-later view: a header title, an expandable area,
 * loading and error views, and two child product rows. It is built hidden, with the error and
 * loading views hidden and the area collapsed. The caller assigns viewModel, then calls setup,
 * which styles the title and binds a child row for each product type in the options. startLoading
 * and hideLoading disable and re-enable the root while the progress view shows. showError reveals
 * the error view, and the error setters style its texts.
 */
package com.quaritro.mafpay.presentation.buynowpaylater.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.quaritro.mafpay.R
import com.quaritro.mafpay.domain.model.TabbyPaymentOptions
import com.quaritro.mafpay.expandable.ExpandableLayout
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.utils.extensions.setFontFamily
import com.quaritro.mafpay.views.BuyNowPayLaterView
import com.quaritro.mafpay.views.model.TabbyProductTypes

class TabbyViewHolder(var view: View, var buyNowPayLaterView: BuyNowPayLaterView) {
    /**
     * Must be set before setup, because each child's bind captures the value current at that
     * moment; a later assignment does not reach listeners that are already bound.
     */
    var viewModel: BuyNowPayLaterViewModel? = null
    var tvName: TextView? = null
    var expandableLayout: ExpandableLayout? = null
    var loadingProgressbar: View? = null
    var errorView: View? = null
    var tvErrorTitle: TextView? = null
    var tvErrorDescription: TextView? = null
    var tabbyChildHolder: LinearLayout? = null
    var tabbyPayInstallments: TabbyChildViewHolder
    var tabbyPayIn14Days: TabbyChildViewHolder
    var tabbyPaymentOptions: TabbyPaymentOptions? = null

    init {
        tvName = (view.findViewById(R.id.tvName))
        expandableLayout = (view.findViewById(R.id.expandable_layout))
        loadingProgressbar = view.findViewById(R.id.loadingViewstubs)
        errorView = view.findViewById(R.id.errorViewStub)
        tvErrorTitle = view.findViewById(R.id.tvErrorTitle)
        tvErrorDescription = view.findViewById(R.id.tvErrorDescription)
        tabbyChildHolder = view.findViewById(R.id.tabbyChildHolder)
        // Each child wraps its own sub-view and hides that sub-view in its own init.
        tabbyPayInstallments = TabbyChildViewHolder(view.findViewById(R.id.tabbyPayInstallments))
        tabbyPayIn14Days = TabbyChildViewHolder(view.findViewById(R.id.tabbyPayIn14Days))
        view.visibility = View.GONE
        errorView!!.visibility = View.GONE
        loadingProgressbar!!.visibility = View.GONE
        // Starts collapsed, using the same call as collapse().
        expandableLayout?.collapse(false)
    }

    fun collapse() {
        expandableLayout?.collapse(false)
    }

    /**
     * true expands and false collapses, and both pass false to ExpandableLayout just as collapse()
     * does.
     */
    fun expandOrCollapse(expanded: Boolean) {
        if (expanded)
            expandableLayout?.expand(false)
        else
            collapse()
    }

    fun hideError() {
        errorView!!.visibility = View.GONE
    }

    /**
     * This is the counterpart of startLoading and re-enables the root view.
     */
    fun hideLoading() {
        loadingProgressbar!!.visibility = View.GONE
        view.isEnabled = true
    }

    fun setErrorDescriptionText(title: String?) {
        tvErrorDescription!!.text = title
    }

    fun setErrorDescriptionTextColor(color: Int) {
        tvErrorDescription!!.setTextColor(color)
    }

    /**
     * Sizes are applied in pixels, as with every size setter here.
     */
    fun setErrorDescriptionTextSize(textSize: Float) {
        tvErrorDescription!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setErrorDescriptionTypeFace(fontFamily: Int) {
        tvErrorDescription?.setFontFamily(fontFamily)
    }

    fun setErrorTitleText(title: String?) {
        tvErrorTitle!!.text = title
    }

    fun setErrorTitleTextColor(color: Int) {
        tvErrorTitle!!.setTextColor(color)
    }

    fun setErrorTitleTextSize(textSize: Float) {
        tvErrorTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setErrorTitleTypeFace(fontFamily: Int) {
        tvErrorTitle?.setFontFamily(fontFamily)
    }

    fun setTitleTextColor(color: Int) {
        tvName!!.setTextColor(color)
    }

    fun setTitleTextSize(textSize: Float) {
        tvName!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTypeFace(fontFamily: Int) {
        tvName?.setFontFamily(fontFamily)
    }

    /**
     * The caller makes the root view visible; setup never changes the root's visibility.
     */
    fun setup(tabbyPaymentOptions: TabbyPaymentOptions?){
       this.tabbyPaymentOptions = tabbyPaymentOptions
        setTitleTextColor(buyNowPayLaterView.paymentOptionTitleTextColor)
        setTitleTextSize(buyNowPayLaterView.paymentOptionTitleTextSize)
        setTypeFace(buyNowPayLaterView.paymentOptionFontFamily)
        // The child container is always shown, and each row's own visibility decides what appears.
        tabbyChildHolder?.isGone = false

        // Each type in the list binds its matching row. A type that is missing leaves its row as
        // it was, for example hidden since construction. A duplicate rebinds the same row, so the
        // last bind wins.
        tabbyPaymentOptions?.list?.forEach {
            when(it){
                TabbyProductTypes.PAY_LATER ->{
                    tabbyPayIn14Days.bind(buyNowPayLaterView,viewModel,it)
                }
                TabbyProductTypes.INSTALLMENTS ->{
                    tabbyPayInstallments.bind(buyNowPayLaterView,viewModel,it)
                }
            }
        }
        // Only a null options object hides both rows. An empty list changes neither row, so rows
        // bound by an earlier setup stay visible.
        if(tabbyPaymentOptions == null){
            tabbyPayIn14Days.gone()
            tabbyPayInstallments.gone()
        }
    }

    /**
     * The view is shown for any code, but only "606" replaces its texts; other codes keep whatever
     * the setErrorTitleText and setErrorDescriptionText calls left there.
     */
    fun showError(errorCode: String) {
        errorView!!.visibility = View.VISIBLE
        when (errorCode) {
            // Customer not eligible
            "606" -> {
                // The title string's placeholder is filled with the R.string.tappy text via
                // String.format.
                errorView!!.findViewById<TextView>(R.id.tvErrorTitle).text = errorView!!.context.getString(R.string.error_title_customer_not_eligible)
                        .format(errorView!!.context.getString(R.string.tappy))
                errorView!!.findViewById<TextView>(R.id.tvErrorDescription).text = errorView!!.context.getString(R.string.error_description_customer_not_eligible)
            }
        }
    }

    /**
     * Disables the root view while loading, and hideLoading restores it.
     */
    fun startLoading() {
        view.isEnabled = false
        loadingProgressbar!!.visibility = View.VISIBLE
    }
}
