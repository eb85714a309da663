/*
 * Lets the user enter a gift card number and query its balance. onCreate builds
 * BalanceQueryPresenterImpl from the gift card repository, authentication manager and an analytics
 * manager. initViews wires a submit click that passes the entered number to
 * presenter.queryBalance. The view callbacks then toggle the progress gif, submit button, balance
 * text and error message. enableButton drives the submit button's enabled state: the text watcher
 * enables it only at exactly 16 characters, showProgress and showBalance disable it, and
 * hideProgress enables it again.
 */
package com.landerel.maf.screens.giftcard.balancequery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.common.CustomApplication
import com.landerel.maf.data.usecases.malls.GiftCardBalance
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.injection.AppState
import app.di.component.AppComponent
import app.databinding.CardFormBinding
import app.giftcard.balancequery.BalanceQueryPresenter
import app.giftcard.balancequery.BalanceQueryPresenterImpl
import app.ui.util.setGifImage
import app.ui.util.hideKeyboard
import app.ui.util.isMoeRegion
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setSoftInputAdjust
import app.ui.util.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Objects

class BalanceQueryFragment : BaseMvpFragment<BalanceQueryView, BalanceQueryPresenter>(), BalanceQueryView {
   /**
    * Assigned in onCreateView; enableButton and the text watcher read it, so neither may run
    * before the view is created.
    */
   public lateinit var binding: CardFormBinding

   public override val firebaseScreenName: Int? get() {
      // Returns a string resource id rather than null, unlike the gift card pager screen.
      return R.string.sn_balance_enquiry
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      // Inject dependencies from the activity component
      val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
      val activityPresenter = component.activityPresenter
      val giftCardUseCase = component.getGiftCardRepository()
      val authenticationManager = component.appComponent.authenticationManager.get()
      val presenterAnalyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
      // Fails fast if the activity presenter is null; the value is not otherwise used.
      Objects.requireNonNull(activityPresenter)
      // The presenter gets its own analytics manager instance, fetched separately from the
      // fragment's analyticsManager.
      this.injectedPresenter = BalanceQueryPresenterImpl(giftCardUseCase, authenticationManager, presenterAnalyticsManager)
      this.analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
      this.ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
      this.remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
      // The base onCreate runs only after the presenter and every manager field have been
      // assigned.
      super.onCreate(savedInstanceState)
   }

   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      // Inflating through DataBindingUtil yields the binding, whose root becomes the fragment
      // view.
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_query, container, false)
      return this.binding.root
   }

   public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val activity = this.activity
      if (activity != null) {
         activity.setSoftInputAdjust(false)
      }

      // Runs after super.onViewCreated, when this.view is already set, so the findViewById lookups
      // in initViews can succeed.
      this.initViews()
   }

   /**
    * Clears any previous balance and swaps the submit button for the progress gif while a query
    * runs.
    */
   public override fun showProgress() {
      val textBalance: TextView? = this.view?.findViewById(R.id.textBalance)
      if (textBalance != null) {
         textBalance.setText("")
      }

      val buttonSubmit: MaterialButton? = this.view?.findViewById(R.id.buttonSubmit)
      if (buttonSubmit != null) {
         // INVISIBLE keeps the button's layout space, so the progress image can take its place
         // without shifting the layout.
         buttonSubmit.setVisibility(View.INVISIBLE)
      }

      val progressBalance: ImageView? = this.view?.findViewById(R.id.progressBalance)
      if (progressBalance != null) {
         progressBalance.setVisibility(View.VISIBLE)
      }

      this.enableButton(false)
   }

   /**
    * Reverses showProgress except for the balance text, which stays cleared; the progress image
    * uses GONE and so frees its space.
    */
   public override fun hideProgress() {
      this.enableButton(true)
      val buttonSubmit: MaterialButton? = this.view?.findViewById(R.id.buttonSubmit)
      if (buttonSubmit != null) {
         buttonSubmit.setVisibility(View.VISIBLE)
      }

      val progressBalance: ImageView? = this.view?.findViewById(R.id.progressBalance)
      if (progressBalance != null) {
         progressBalance.setVisibility(View.GONE)
      }

   }

   /**
    * A null balance changes nothing on screen.
    */
   public override fun showBalance(balance: GiftCardBalance?) {
      if (balance != null) {
         val textBalance: TextView? = this.view?.findViewById(R.id.textBalance)
         if (textBalance != null) {
            val balanceText = this.fragmentContext.getString(R.string.balance_result, balance.balance)
            // The balance goes into the balance_result string, for example a balance of 250 fills
            // that template's placeholder, and the result is rendered as HTML.
            textBalance.setHtmlText(balanceText)
         }

         // Submitting stays disabled after a result until the number is edited again and reaches
         // 16 characters.
         this.enableButton(false)
      }
   }

   public override fun showError() {
      val inputLayout: TextInputLayout? = this.view?.findViewById(R.id.inputLayoutCardNumber)
      if (inputLayout != null) {
         // Shows the card_query_error message under the card number input.
         inputLayout.setError(this.getString(R.string.card_query_error))
      }

   }

   /**
    * Sets up the progress gif, the title, the number watcher, the submit and back clicks, and the
    * footer link text and visibility.
    */
   private fun initViews() {
      val progressBalance: ImageView? = this.view?.findViewById(R.id.progressBalance)
      if (progressBalance != null) {
         // Loads the raw gif into the progress image so it already animates when showProgress
         // makes it visible.
         setGifImage(progressBalance, R.raw.mafgif)
      }

      val topBar: RelativeLayout? = this.view?.findViewById(R.id.layoutTopBar)
      if (topBar != null) {
         val textTitle: TextView? = topBar.findViewById(R.id.textTitle)
         if (textTitle != null) {
            textTitle.setText(R.string.balance_enquiry)
         }
      }

      // Clear the previous result and enable submitting once 16 characters are entered
      val textChangesDisposable = this.binding.numberInput.textChanges()
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe { text ->
            this.binding.errorText.setText("")
            // Any earlier error on the number input is cleared on every edit.
            this.binding.numberLayout.setError(null)
            // textChanges emits the current text on subscribe, so an empty field starts the button
            // disabled; 15 or 17 characters also disable it.
            this.enableButton(text.length == 16)
         }
      // Tracked in compositeDisposable so it is disposed together with the fragment's other
      // subscriptions.
      this.compositeDisposable.add(textChangesDisposable)

      val buttonSubmit: MaterialButton? = this.view?.findViewById(R.id.buttonSubmit)
      if (buttonSubmit != null) {
         buttonSubmit.setOnSafeClickListener {
            val activity = this.activity
            if (activity != null) {
               activity.hideKeyboard()
            }

            val cardNumber: TextInputEditText? = this.view?.findViewById(R.id.editTextCardNumber)
            // The keyboard is hidden first, then the raw text is passed on without trimming or
            // further checks here.
            presenter.queryBalance(cardNumber?.text.toString())
         }
      }

      val backTopBar: RelativeLayout? = this.view?.findViewById(R.id.layoutTopBar)
      if (backTopBar != null) {
         val imageTopBarBack: ImageView? = backTopBar.findViewById(R.id.imageTopBarBack)
         if (imageTopBarBack != null) {
            imageTopBarBack.setOnSafeClickListener {
               val activity = this.activity
               if (activity != null) {
                  // The top bar back icon delegates to the activity's normal back handling.
                  activity.onBackPressed()
               }

            }
         }
      }

      // Footer text and all caps are applied only when both AppState.locales and its
      // gift_card_footer_text are non-null; otherwise the layout's own text stays.
      val locales = AppState.locales
      if (locales != null) {
         val footerText = locales.gift_card_footer_text
         if (footerText != null) {
            val textLinkQuery: TextView? = this.view?.findViewById(R.id.textLinkQuery)
            if (textLinkQuery != null) {
               textLinkQuery.setText(footerText)
            }

            val textLinkQueryCaps: TextView? = this.view?.findViewById(R.id.textLinkQuery)
            if (textLinkQueryCaps != null) {
               textLinkQueryCaps.setAllCaps(true)
            }
         }
      }

      val linkQuery: TextView? = this.view?.findViewById(R.id.textLinkQuery)
      if (linkQuery != null) {
         // Runs whether or not footer text was set: the link is hidden when
         // CustomApplication.isMoeRegion() is true and shown otherwise.
         linkQuery.setVisibleOrGone(!CustomApplication.isMoeRegion())
      }

   }

   /**
    * Enabled state and opacity change together, so a disabled button is drawn at 30% alpha and an
    * enabled one at full alpha.
    */
   private fun enableButton(enable: Boolean) {
      if (enable) {
         this.binding.submitButton.setEnabled(true)
         this.binding.submitButton.setAlpha(1.0F)
      } else {
         this.binding.submitButton.setEnabled(false)
         this.binding.submitButton.setAlpha(0.3F)
      }

   }
}
