/*
 * Controls the collapsible Tamara section with its header, loading indicator, error view and two
 * product rows. init finds the views, wraps the two row views in TamaraChildViewHolder and hides
 * the section, collapsed. setup stores the options, styles the header and binds a row for each
 * product type in the options list. viewModel has to be assigned before setup, because each row's
 * click handler takes it at bind time. The loading, error and expand/collapse methods toggle their
 * parts independently of setup.
 */
package com.quaritro.mafpay.presentation.buynowpaylater.viewholders

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.quaritro.mafpay.R
import com.quaritro.mafpay.domain.model.TamaraPaymentOptions
import com.quaritro.mafpay.expandable.ExpandableLayout
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.utils.extensions.setFontFamily
import com.quaritro.mafpay.views.BuyNowPayLaterView
import com.quaritro.mafpay.views.model.TamaraProductTypes

class TamaraViewHolder(
    var view: View,
    var buyNowPayLaterView: BuyNowPayLaterView
) {
    /**
     * This is passed into each child row during setup. Assigning it later does not reach rows that
     * are already bound.
     */
    var viewModel: BuyNowPayLaterViewModel? = null

    var tvName: TextView? = null
    var expandableLayout: ExpandableLayout? = null
    var loadingProgressbar: View? = null
    var errorView: View? = null
    var tvErrorTitle: TextView? = null
    var tvErrorDescription: TextView? = null
    var tamaraChildHolder: LinearLayout? = null

    /**
     * These are non-null. The `!!` lookups in init throw if the layout lacks tamaraPayInstallments
     * or tamaraPayIn14Days.
     */
    var tamaraPayInstallments: TamaraChildViewHolder
    var tamaraPayLater: TamaraChildViewHolder

    var tamaraPaymentOptions: TamaraPaymentOptions? = null

    init {
        tvName = view.findViewById(R.id.tvName)
        expandableLayout = view.findViewById(R.id.expandable_layout)
        loadingProgressbar = view.findViewById(R.id.loadingViewstubs)
        errorView = view.findViewById(R.id.errorViewStub)
        tvErrorTitle = view.findViewById(R.id.tvErrorTitle)
        tvErrorDescription = view.findViewById(R.id.tvErrorDescription)
        tamaraChildHolder = view.findViewById(R.id.tamaraChildHolder)

        val viewInstallments = view.findViewById<View>(R.id.tamaraPayInstallments)!!
        tamaraPayInstallments = TamaraChildViewHolder(viewInstallments)

        val view14Days = view.findViewById<View>(R.id.tamaraPayIn14Days)!!
        tamaraPayLater = TamaraChildViewHolder(view14Days)

        // The section, error view and loading indicator all start hidden, and the expandable part
        // starts collapsed.
        view.visibility = View.GONE
        errorView!!.visibility = View.GONE
        loadingProgressbar!!.visibility = View.GONE
        expandableLayout?.collapse(false)
    }

    fun collapse() {
        expandableLayout?.collapse(false)
    }

    /**
     * true expands and false collapses. Both paths pass false to the layout, as init does.
     */
    fun expandOrCollapse(expanded: Boolean) {
        if (expanded) {
            expandableLayout?.expand(false)
        } else {
            collapse()
        }
    }

    fun hideError() {
        errorView!!.visibility = View.GONE
    }

    /**
     * This also re-enables the root view that startLoading disabled.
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
     * A null argument hides both rows. A non-null list binds only the listed types. For example, a
     * list of [PAY_LATER] binds the pay-later row and leaves the installments row as it was:
     * hidden if it was never bound, still visible if an earlier setup bound it.
     */
    fun setup(paymentOptions: TamaraPaymentOptions?) {
        tamaraPaymentOptions = paymentOptions

        setTitleTextColor(buyNowPayLaterView.paymentOptionTitleTextColor)
        setTitleTextSize(buyNowPayLaterView.paymentOptionTitleTextSize)
        setTypeFace(buyNowPayLaterView.paymentOptionFontFamily)

        // The holder of both rows is shown again on each setup, even when no row gets bound.
        tamaraChildHolder?.isGone = false

        val tamaraProductTypes = paymentOptions?.list

        tamaraProductTypes?.forEach {
            when (it) {
                TamaraProductTypes.INSTALLMENTS -> {
                    tamaraPayInstallments.bind(buyNowPayLaterView, viewModel, it)
                }

                TamaraProductTypes.PAY_LATER -> {
                    tamaraPayLater.bind(buyNowPayLaterView, viewModel, it)
                }
            }
        }

        // Hiding only happens for a null argument. An empty list binds nothing and hides nothing.
        if (paymentOptions == null) {
            tamaraPayLater.gone()
            tamaraPayInstallments.gone()
        }
    }

    /**
     * Only code "606" sets text. The title is the customer-not-eligible format string filled with
     * the tamara string. Any other code shows the error view with whatever text it already holds,
     * for example from setErrorTitleText.
     */
    fun showError(errorCode: String) {
        errorView!!.visibility = View.VISIBLE
        when (errorCode) {
            "606" -> {
                errorView!!.findViewById<TextView>(R.id.tvErrorTitle)!!.text = String.format(
                    errorView!!.context.getString(R.string.error_title_customer_not_eligible),
                    errorView!!.context.getString(R.string.tamara)
                )

                errorView!!.findViewById<TextView>(R.id.tvErrorDescription)!!.text =
                    errorView!!.context.getString(R.string.error_description_customer_not_eligible)

            }
        }
    }

    /**
     * The root view is disabled while loading. hideLoading undoes both this and the indicator.
     */
    fun startLoading() {
        view.isEnabled = false
        loadingProgressbar!!.visibility = View.VISIBLE
    }
}
