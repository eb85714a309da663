/*
 * Shows an order form for one store product and drives it through a presenter. The product, store
 * name and guest flag come from the fragment arguments. The presenter is told which product to use
 * and then calls back through the show methods to fill the data binding and the size and quantity
 * fields. In onViewCreated, validation rules are attached to each input layout, and a combined
 * stream over the text fields and the terms checkbox turns the confirm button on or off. Click
 * handlers hand the work to small callable objects that receive this fragment. View subscriptions
 * live in compositeDisposable, which is cleared with the view and disposed with the fragment.
 */
package trends.productform

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.annotation.Priority
import app.di.component.AppComponent
import app.data.store.StoreProductRepository
import app.auth.model.IdentityInfo
import trends.productform.EmptyCallback
import app.data.store.OrderConfirmation2 as OrderConfirmation
import app.databinding.FragmentTrendsProductFormBinding
import app.validation.InputValidator.NoWhitespaceFilter
import app.home.NavigationRouter
import app.model.Gender2 as Gender
import app.navigation.Navigator
import app.ui.validation.EmailRule
import app.ui.validation.MinLengthRule
import app.ui.validation.PasswordValidator
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.common.utilities.validator.ValidateableInputLayout
import com.landerel.maf.data.network.schemas.ProductSize
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.screens.trends.productform.TrendsProductFormPresenterImpl
import com.landerel.maf.view.PhoneNumberEnhancedView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import presentation.fragment.BindingFragment
import app.util.configureField
import app.ui.util.setOnSafeClickListener
import app.ui.util.setOnSafeClickListenerCompat
import app.ui.util.underlineAndLinkTexts

/**
 * The same screen-name string is passed as the second argument of the analytics event in
 * showSaveResult.
 */
@Priority(R.string.sn_trends_product_form)
class TrendsProductFormFragment :
    BindingFragment<ProductFormPresenter>(),
    ProductFormView {
    override val layoutId: Int get() = R.layout.fragment_trends_product_form

    /**
     * product, storeName and guestMode are set only from the arguments in onCreate, so they keep
     * these defaults when no argument bundle is given.
     */
    private var product: StoreProduct? = null
    private var storeName: String? = null
    var guestMode: Boolean = false
    private var parentListener: Navigator? = null
    var activityListener: NavigationRouter? = null
    /**
     * country and gender stay null until the presenter calls showCountry or showGender; each call
     * replaces the last value.
     */
    var country: Country? = null
    var gender: Gender? = null

    /**
     * Each validator starts with no rules; onViewCreated adds them and attaches them to the
     * matching input layout.
     */
    val firstNameRules = PasswordValidator()
    val lastNameRules = PasswordValidator()
    private val countryRules = PasswordValidator()
    val mobileRules = PasswordValidator()
    val emailRules = PasswordValidator()
    val genderRules = PasswordValidator()
    /**
     * Holds the combineLatest subscription from onViewCreated; it is cleared in onDestroyView and
     * disposed only in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Built on first access; both casts of presentationComponent throw ClassCastException if it is
     * not an ActivityComponentImpl.
     */
    val presenter: ProductFormPresenter by lazy {
        TrendsProductFormPresenterImpl(
            this,
            (presentationComponent as AppComponent.ActivityComponentImpl).storeProductRepositoryFactory.get() as StoreProductRepository,
            (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.authenticationManager.get()
        )
    }

    /**
     * Returns the same lazy instance, so the base class and this fragment share one presenter.
     */
    override fun createPresenter() = presenter

    /**
     * True for any result that is not a Failure.
     */
    val nonErrorFilter: (PasswordValidator.ValidationResult) -> Boolean =
        { result -> result !is PasswordValidator.ValidationResult.Failure }

    /**
     * Returns the first error message of an invalid result
     */
    private val errorMessageExtractor: (PasswordValidator.ValidationResult) -> String? =
        { result ->
            (result as? PasswordValidator.ValidationResult.Failure)?.let { invalidResult ->
                invalidResult.error.first().errorMessage
            }
        }

    /**
     * Resolves the two callbacks when the fragment is attached; any that cannot be found stay
     * null, and their calls are then skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityListener = if (activity is NavigationRouter) {
            activity as NavigationRouter
        } else {
            null
        }

        // Looks for the order Navigator on the direct parent first.
        parentListener = if (parentFragment is Navigator) {
            parentFragment as Navigator
        } else {
            null
        }

        // Falls back to the grandparent, for when this fragment sits one level deeper, for example
        // inside a container fragment.
        if (parentListener == null) {
            parentListener =
                if (parentFragment?.parentFragment is Navigator) parentFragment?.parentFragment as Navigator else null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The managers are taken from the app component before super.onCreate runs.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        remoteConfigManager = AppComponent.getMallConfig((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        appPreferencesManager = (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.preferencesManager.get()

        // Needed so the home arrow set up in onViewCreated reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

        // getBoolean returns false when the key is absent, so a missing KEY_GUEST_MODE means a
        // signed-in flow.
        arguments?.let {
            product = it.getParcelable("KEY_PRODUCT")
            storeName = it.getString("KEY_STORE_NAME")
            guestMode = it.getBoolean("KEY_GUEST_MODE")
        }
    }

    /**
     * clear() is used instead of dispose(): a cleared CompositeDisposable still accepts new
     * subscriptions when the view is created again, while a disposed one would dispose them at
     * once.
     */
    override fun onDestroyView() {
        // The view subscriptions are made again in onViewCreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as back. The super result is still returned, so the item is
        // not reported as consumed here.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter gets the product and drops any earlier selection before the refresh.
        // Signed-in users get refreshPickers, guests get refresh.
        presenter.setStoreProduct(product)
        presenter.clearSelection()
        if (guestMode == false) {
            presenter.refreshPickers()
        } else {
            presenter.refresh()
        }

        // Null when the layout has no personal-details section. Every lookup through it is
        // null-safe, so missing fields are simply skipped.
        val layout: ConstraintLayout? = view.findViewById(R.id.trendsPersonalDetailsLayout)

        val phoneEnhancedRoot: LinearLayout? =
            view.findViewById(R.id.phoneEnhancedRoot)

        (binding as FragmentTrendsProductFormBinding).setProduct(product)
        (binding as FragmentTrendsProductFormBinding).setStoreName(storeName)


        view.findViewById<TextInputEditText>(R.id.editTextQuantity)?.let { quantity ->
            quantity.configureField()
        }

        view.findViewById<TextInputEditText>(R.id.editTextSize)?.let { size ->
            size.configureField()
        }

        layout?.findViewById<TextInputEditText>(R.id.editTextGender)?.let { gender ->
            gender.configureField()
        }

        // Assigning filters replaces every InputFilter already on the email field with just
        // NoWhitespaceFilter.
        layout?.findViewById<TextInputEditText>(R.id.editTextEmail)
            ?.filters = arrayOf(NoWhitespaceFilter())

        // Only the country layout inside the phone block gets this hint color.
        if (context != null) {
            // Set the color of hint for Country field at product form
            val hintColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context!!,
                    R.color.trends_product_form_inputs_hint
                )
            )
            phoneEnhancedRoot
                ?.findViewById<ValidateableInputLayout>(R.id.inputLayoutCountry)
                ?.defaultHintTextColor = hintColor
        }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The toolbar title shows the store name from the arguments, or nothing when it is null.
        toolbar?.findViewById<TextView>(R.id.titleToolbar)?.text = storeName

        // A new callable is built with this fragment on each click and then invoked with the
        // clicked view.
        view.findViewById<TextInputEditText>(R.id.editTextQuantity)?.setOnSafeClickListenerCompat {
            ShowQuantityPicker(this)(it)
        }

        view.findViewById<TextInputEditText>(R.id.editTextSize)?.setOnSafeClickListenerCompat {
            ShowSizePicker(this)(it)
        }

        // This is the same personal-details layout as layout above, looked up again.
        val trendsLayout = view?.let { v ->
            v.findViewById<ConstraintLayout>(R.id.trendsPersonalDetailsLayout)
        }


        trendsLayout?.findViewById<PhoneNumberEnhancedView>(R.id.layoutMobile)
            ?.setCountryCodeClicked {
                // The country picker is invoked with no argument; the chosen country comes back
                // through showCountry.
                ShowCountryPicker(this)()
            }

        view.findViewById<MaterialButton>(R.id.buttonConfirm)?.setOnSafeClickListener {
            // The confirm action also gets the personal-details layout, so it can reach those
            // fields.
            ConfirmProductForm(this, trendsLayout)(it)
        }

        view.findViewById<ImageView>(R.id.imageInfo)?.setOnSafeClickListener {
            ShowProductFormInfo(this)(it)
        }

        trendsLayout?.findViewById<TextInputEditText>(R.id.editTextGender)
            ?.setOnSafeClickListenerCompat {
                ShowGenderPicker(this)(it)
            }

        // Underlines the terms and privacy link texts; the clicked text is passed to
        // OpenLegalLink, which decides which page to open.
        view.findViewById<TextView>(R.id.textTerms)?.underlineAndLinkTexts(
            arrayListOf(
                getString(R.string.terms_conditions),
                getString(R.string.privacy_policy)
            )
        ) { linkText ->
            OpenLegalLink(this)(linkText)
        }


        /**
         * The fields will be validated when the user types a text changes
         */
        firstNameRules.addRule(
            MinLengthRule(
                minLength = 1,
                errorMessage = getString(R.string.validation_error_first_name)
            )
        )

        // With minLength 1, each of these fields only needs to be non-empty; the message string is
        // read here, so it follows the current locale.
        lastNameRules.addRule(
            MinLengthRule(
                minLength = 1,
                errorMessage = getString(R.string.validation_error_last_name)
            )
        )

        countryRules.addRule(
            MinLengthRule(
                minLength = 1,
                errorMessage = getString(R.string.validation_error_country)
            )
        )

        mobileRules.addRule(
            MinLengthRule(
                minLength = 1,
                errorMessage = getString(R.string.validation_error_mobile)
            )
        )

        // Email is the only field checked by format rather than by length.
        emailRules.addRule(
            EmailRule(
                errorMessage = getString(R.string.validation_error_email)
            )
        )

        genderRules.addRule(
            MinLengthRule(
                minLength = 1,
                errorMessage = getString(R.string.validation_error_gender)
            )
        )

        // Pairs each field's rules with errorMessageExtractor: a Failure shows its first error
        // message, and any other result shows no error.
        trendsLayout?.findViewById<ValidateableInputLayout>(R.id.inputLayoutName)
            ?.setValidator(firstNameRules, errorMessageExtractor)

        trendsLayout?.findViewById<ValidateableInputLayout>(R.id.inputLayoutLastName)
            ?.setValidator(lastNameRules, errorMessageExtractor)

        trendsLayout?.findViewById<ValidateableInputLayout>(R.id.inputLayoutCountry)
            ?.setValidator(countryRules, errorMessageExtractor)

        // The mobile rules are attached to the phone number view inside the custom layout, not to
        // the layout itself.
        trendsLayout?.findViewById<PhoneNumberEnhancedView>(R.id.layoutMobile)
            ?.getPhoneNumberView()?.setValidator(mobileRules, errorMessageExtractor)

        trendsLayout?.findViewById<ValidateableInputLayout>(R.id.inputLayoutEmail)
            ?.setValidator(emailRules, errorMessageExtractor)

        trendsLayout?.findViewById<ValidateableInputLayout>(R.id.inputLayoutGender)
            ?.setValidator(genderRules, errorMessageExtractor)

        val relativeLayout: ConstraintLayout? = view?.findViewById(R.id.trendsPersonalDetailsLayout)
        val phoneLayout = view?.findViewById<LinearLayout>(R.id.phoneEnhancedRoot)

        // listOfNotNull drops sources whose view is missing. textChanges and checkedChanges emit
        // their current value on subscribe, so combineLatest emits at once without waiting for
        // typing.
        val confirmButtonObservers = listOfNotNull(
            relativeLayout?.findViewById<TextInputEditText>(R.id.editTextName)?.textChanges(),
            relativeLayout?.findViewById<TextInputEditText>(R.id.editTextLastName)?.textChanges(),
            phoneLayout?.findViewById<TextInputEditText>(R.id.editTextCountry)?.textChanges(),
            relativeLayout?.findViewById<PhoneNumberEnhancedView>(R.id.layoutMobile)
                ?.getPhoneNumberView()?.editText?.textChanges(),
            relativeLayout?.findViewById<TextInputEditText>(R.id.editTextEmail)?.textChanges(),
            relativeLayout?.findViewById<TextInputEditText>(R.id.editTextGender)?.textChanges(),
            view.findViewById<CheckBox>(R.id.checkBoxTerms)?.checkedChanges()
        )


        // Enables the confirm button once every field is filled in and the form is valid
        val observerList = Observable.combineLatest<Any, Boolean>(
            confirmButtonObservers,
            Function<Array<Any>, Boolean> { values ->
                values.all { value -> (value as? CharSequence)?.isNotEmpty() ?: (value == true) }
            }
        ).observeOn(AndroidSchedulers.mainThread())
            .map { filled -> filled && ValidateProductForm(this)(Unit) }
            .subscribe { enabled ->
                this.view?.findViewById<MaterialButton>(R.id.buttonConfirm)?.isEnabled = enabled
            }

        // Register the subscriptions
        observerList.addTo(compositeDisposable)
    }

    /**
     * Keeps the country for later use and shows its phone code and flag emoji through the binding.
     */
    override fun showCountry(country: Country) {
        this.country = country
        (binding as FragmentTrendsProductFormBinding).setCountryCode(country.phoneCode)
        (binding as FragmentTrendsProductFormBinding).setCountryFlag(country.flagEmoji)
    }

    override fun showGender(gender: Gender) {
        // The !! throws if the gender has no string id.
        this.gender = gender
        (binding as FragmentTrendsProductFormBinding).setGender(getString(gender.getStringId()!!))
    }

    /**
     * The confirmation goes to the parent Navigator only if onAttach found one, but the success
     * event is tracked in both cases.
     */
    override fun showSaveResult(orderConfirmation: OrderConfirmation) {
        parentListener?.showOrderConfirmation(orderConfirmation)
        analyticsManager.trackEvent(
            "trends",
            getString(R.string.sn_trends_product_form),
            getString(R.string.event_action_successful_order)
        )
    }

    /**
     * Puts the given number into the binding's mobile number.
     */
    override fun showError(mobileNumber: String) {
        (binding as FragmentTrendsProductFormBinding).setMobileNumber(mobileNumber)
    }

    /**
     * Binds the profile, then asks the presenter to reset the form, clear it and load the product,
     * in that order.
     */
    override fun showProductSummary(profile: IdentityInfo) {
        (binding as FragmentTrendsProductFormBinding).setProfile(profile)
        presenter.resetForm()
        presenter.clearForm()
        presenter.loadProduct()
    }

    override fun showSize(defaultProductSize: ProductSize) {
        // Writes the default size text into the size field if the view still exists.
        view?.findViewById<TextInputEditText>(R.id.editTextSize)?.setText(defaultProductSize.getText())
    }

    /**
     * Same as showSize, for the quantity field.
     */
    override fun showQuantity(defaultQuantity: QuantityItem) {
        view?.findViewById<TextInputEditText>(R.id.editTextQuantity)
            ?.setText(defaultQuantity.getText())
    }
}
