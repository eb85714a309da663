/*
 * Runs the share registration screen. onCreate builds the presenter from the authentication
 * manager and payment repository, inflates the layout and asks the presenter for the user profile,
 * then wires up the views and listeners. The email label and register button start dimmed, and an
 * Rx stream over the check box and share switch re-enables the button once both are checked.
 * Tapping register calls presenter.obtainShare(), and the presenter answers through the CalneRex
 * callbacks such as showingUserEmail or onRegiesterUserSuccessfully.
 */
package com.landerel.maf.screens.calnerex

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belongi.citycenter.R
import com.dranotix.malls.commons.ui_components.ShareComponentView
import com.landerel.maf.screens.common.views.BaseMvpActivity
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment
import com.landerel.maf.screens.webview.WebViewActivity

import app.di.component.AppComponent
import app.dialog.showWentWrongDialog
import com.dranotix.malls.commons.extensions.highlightTextsWithDefaults
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import app.auth.model.IdentityInfo
import app.user.extensions.auth.customerEmail

import com.jakewharton.rxbinding3.widget.checkedChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class CalneRexActivity : BaseMvpActivity<CalneRex, CalneRexView>(), CalneRex {

    private val navigationFragment: NavigationContainerFragment = NavigationContainerFragment()

    /**
     * Sets the screen's starting view state; it must run after setContentView because every lookup
     * here reads the inflated layout.
     */
    private fun initView() {
        val title: TextView = findViewById(R.id.textTitle)
        title.text = ""

        findViewById<TextView>(R.id.textCalneRexEmail).apply {
            setEnabledAlpha(false)
        }

        findViewById<View>(R.id.buttonShareRegister).apply {
            setEnabledAlpha(false)
        }

        val shareComponentView = findViewById<ShareComponentView>(R.id.shareComponentView)
        // The share component's own terms text is hidden so that only textTerms below carries the
        // highlighted conditions link.
        shareComponentView.binding?.termsText?.visibility = View.GONE
        val termsText = findViewById<TextView>(R.id.textTerms)
        val terms = arrayListOf(getString(R.string.share_conditions))
        // Highlights the terms label and opens the terms page when it is tapped
        termsText.highlightTextsWithDefaults(terms, ContextCompat.getColor(this, R.color.theme_yellow), false) {
            if (it == getString(R.string.share_conditions)) {
                val title = getString(R.string.share_conditions)
                WebViewActivity.start(this, "https://www.loyalty-club.example/en/terms-and-conditions", title, getString(R.string.share_conditions))
            }
        }

        // listOfNotNull drops the switch stream when getSwitchView() returns null, so
        // combineLatest is then driven by the check box alone.
        val toggleChanges = listOfNotNull(
                findViewById<CheckBox>(R.id.checkBoxCalneRex).checkedChanges(),
                findViewById<ShareComponentView>(R.id.shareComponentView).getSwitchView()?.checkedChanges()
        )

        // The register button is enabled only while both the check box and the share switch are checked
        Observable.combineLatest(toggleChanges) { Unit }
                .observeOn(AndroidSchedulers.mainThread())
                .map { findViewById<CheckBox>(R.id.checkBoxCalneRex).isChecked && findViewById<ShareComponentView>(R.id.shareComponentView).isShareChecked() }
                .subscribe { enabled ->
                    findViewById<View>(R.id.buttonShareRegister).setEnabledAlpha(enabled)
                }
                .addTo(compositeDisposable)
    }

    private fun setActionsListeners() {
        // The back arrow inside the toolbar closes the screen without setting a result.
        findViewById<RelativeLayout>(R.id.toolbar).findViewById<View>(R.id.imageTopBarBack).setOnSafeClickListener {
            finish()
        }

        findViewById<View>(R.id.buttonShareRegister).setOnSafeClickListener {
            presenter.obtainShare()
        }
    }

    /**
     * The presenter and the managers from the activity component are all assigned before
     * super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.provideAnalyticsManager(component.appComponent)
        val authManager = component.appComponent.authenticationManager.get()
        val paymentUseCase = component.getPmsPaymentRepository()

        injectedPresenter = CalneRexPresenter(authManager, paymentUseCase)

        dialogsManager = component.getDialogManager()
        authenticationManager = component.appComponent.authenticationManager.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(component.appComponent)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_join_share)

        // Called after setContentView because showingUserEmail writes into textCalneRexEmail,
        // which needs the inflated layout.
        presenter.getUserProfile()
        initView()
        setActionsListeners()

    }

    override val firebaseScreenName: Int? = null

    override fun onRegiesterUserSuccessfully() {
        // Result code 201 goes back to the launching screen before it closes.
        setResult(201)
        finish()
    }

    override fun showSomethingWentWrongPopup() {
        showWentWrongDialog(finishOnBack = false)
    }

    /**
     * The view-progress calls just reuse the screen-wide progress indicator.
     */
    override fun showViewProgress() {
        showProgress()
    }

    override fun hideViewProgress() {
        hideProgress()
    }

    override fun showingUserEmail(userProfile: IdentityInfo) {
        findViewById<TextView>(R.id.textCalneRexEmail).text = userProfile.customerEmail()
    }


}
