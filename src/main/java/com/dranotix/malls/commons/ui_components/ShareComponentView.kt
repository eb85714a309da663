/*
 * A share opt-in block holding a switch and a terms line whose highlighted phrase opens a web
 * page. Each constructor inflates the bound layout and then calls setupTermsLink, which needs the
 * binding to exist. Callers read the opt-in state through isShareChecked or reach the switch
 * itself through getSwitchView.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.binding.setHighlightStrings
import app.databinding2.ShareSettingsBindingBase
import com.belongi.citycenter.R
import com.google.android.material.switchmaterial.SwitchMaterial

class ShareComponentView : ConstraintLayout {
    /**
     * Public and nullable. It stays null only if inflateLayout has not run.
     */
    var binding: ShareSettingsBindingBase? = null

    constructor(context: Context) : super(context) {
        inflateLayout()
        setupTermsLink()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
        setupTermsLink()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
        setupTermsLink()
    }

    fun inflateLayout() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_share_component_view,
            this,
            true
        ) as ShareSettingsBindingBase
    }

    fun getSwitchView(): SwitchMaterial? {
        return binding?.shareSwitch
    }

    fun isShareChecked(): Boolean {
        // Reports false when the binding or the switch is missing, not only when the switch is
        // unchecked.
        return binding?.shareSwitch?.isChecked ?: false
    }

    /**
     * Does nothing if called before inflateLayout, because it reads the bound terms text view.
     */
    fun setupTermsLink() {
        val textView = binding?.termsText
        if (textView != null) {
            textView.setHighlightStrings(
                arrayListOf(context.getString(R.string.share_conditions)),
                ContextCompat.getColor(context, R.color.theme_yellow),
                isBold = false,
                onClickText = { clickedText ->
                    if (clickedText == context.getString(R.string.share_conditions)) {
                        val titleStr = context.getString(R.string.share_conditions)
                        // Targets the activity by a class-name string, so a missing or renamed
                        // class fails only at runtime, when startActivity is called.
                        val intent = Intent()
                            .setClassName(context, "com.landerel.maf.screens.webview.WebViewActivity")
                        intent.putExtra("EXTRA_WEBVIEW_URL", "https://www.loyalty.example/en/terms-and-conditions")
                        intent.putExtra("EXTRA_WEBVIEW_TITLE", titleStr)
                        context.startActivity(intent)
                    }
                }
            )
        }
    }
}
