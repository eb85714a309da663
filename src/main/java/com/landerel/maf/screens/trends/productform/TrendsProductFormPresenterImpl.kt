/*
 * Drives a product ordering form: it keeps the chosen product, the quantity, size and country
 * lists, and the signed-in user's identity, then turns the form fields into a
 * TrendsProductOrderingRequest sent through one of two API calls. The view reads the lists through
 * getters that return the same instances this presenter fills. Calls must follow an order:
 * setStoreProduct before clearSelection, and refreshPickers must have delivered a user before
 * loadProduct, clearForm or resetForm run. buildRequest needs product, selectedSize and
 * selectedQuantity set, otherwise the lateinit read throws UninitializedPropertyAccessException.
 */
package com.landerel.maf.screens.trends.productform

import com.dranotix.authentication.AuthenticationManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.requests.TrendsProductOrderingRequest
import com.landerel.maf.data.network.schemas.ProductSize
import com.landerel.maf.data.network.schemas.TrendsConfirmationSchema
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.ui.base.mvp.BasePresenter
import app.injection.AppState
import app.model.Gender2
import app.auth.model.IdentityInfo
import app.data.store.OrderConfirmation2
import app.data.store.StoreProductRepository
import app.ui.util.handleSingleErrors
import app.ui.util.toUserProfile
import app.user.extensions.auth.gender
import app.user.extensions.auth.phone
import trends.productform.ProductFormPresenter
import trends.productform.ProductFormView
import trends.productform.QuantityItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class TrendsProductFormPresenterImpl @AssistedInject constructor(@Assisted view: ProductFormView,
    val trendsUseCase: StoreProductRepository,
    private val authenticationManager: AuthenticationManager) : BasePresenter<ProductFormView>(
    view), ProductFormPresenter {

    private val formView = view
    /**
     * Assigned only inside the refreshPickers subscription, so it is unset until the user stream
     * first emits.
     */
    private lateinit var userProfile: IdentityInfo
    private lateinit var selectedQuantity: QuantityItem
    /**
     * Filled only by clearSelection, which appends 1..10 on each call, so a second call leaves 20
     * entries.
     */
    private val quantities = ArrayList<QuantityItem>()
    private lateinit var product: StoreProduct
    private lateinit var selectedSize: ProductSize
    /**
     * Also appended to by clearSelection, holding only sizes with stock above zero.
     */
    private val sizes = ArrayList<ProductSize>()
    private val countryCodes = ArrayList<Country>()

    init {
        // A null country list leaves countryCodes empty, and every mapped entry gets true as its
        // last argument.
        AppState.activeMall.countries?.map {
          Country(it.name, it.phoneCode, it.flagEmoji, it.isoCode, true)
        }?.let { countryCodes.addAll(it) }
    }

    override fun refresh() {
        // findCountry throws NoSuchElementException if no country has phone code "971", or
        // NullPointerException if the mall has no country list.
        formView.showCountry(findCountry("971"))
    }

    override fun submitNewProduct(firstName: String, lastName: String, mobile: String,
        country: Country?, email: String, gender: Gender2) {
        val mallId = AppState.activeMall.id
        val checkoutRequest = buildRequest(firstName, lastName, mobile, country, email, gender)
        // Identical to submitEditedProduct except that this path calls orderTrends instead of
        // orderTrendsPost.
        orderProduct(trendsUseCase.api.orderTrends(mallId, checkoutRequest))
    }

  /**
   * Returns the live list rather than a copy.
   */
  override fun getCountryList(): ArrayList<Country> = countryCodes

  /**
   * Builds a new list on each call, in enum declaration order.
   */
  override fun getGenderList(): ArrayList<Gender2> = Gender2.values().toCollection(ArrayList<Gender2>())

  override fun getQuantityList(): ArrayList<QuantityItem> = quantities

  override fun getSizeList(): ArrayList<ProductSize> = sizes

  override fun setStoreProduct(product: StoreProduct?) {
        product?.let {
            // A null argument leaves any earlier product in place.
            this@TrendsProductFormPresenterImpl.product = it
        }
    }

    override fun loadProduct() {
        // Passes the phone number, or an empty string when there is none, to showError.
        formView.showError(userProfile.phone() ?: "")
    }

    private fun findCountry(countryCode: String): Country {
        // Searches AppState's country list directly, not countryCodes, and returns the first
        // match.
        return AppState.activeMall.countries!!.first { it.phoneCode == countryCode }
    }

    override fun clearForm() {
        // Nothing is shown when the profile has no gender; the value is lowercased with the
        // default locale before the title lookups.
        userProfile.gender()?.let {
            // Values matching neither list fall back to MALE
            val gender = when {
                Gender2.femaleTitles.contains(it.lowercase(Locale.getDefault())) -> Gender2.FEMALE
                Gender2.maleTitles.contains(it.lowercase(Locale.getDefault())) -> Gender2.MALE
                else -> Gender2.MALE
            }
            formView.showGender(gender)
        }
    }

    override fun selectQuantity(position: Int) {
       // Throws IndexOutOfBoundsException for a position outside the list; selectSize,
       // getQuantityItem, getCountry and getSize behave the same way.
       selectedQuantity = quantities[position]
    }


    override fun getQuantityItem(position: Int): QuantityItem = quantities[position]

    override fun getCountry(position: Int): Country = countryCodes[position]

    override fun resetForm() {
        // A stored country code is matched against phoneCode; without one the form falls back to
        // "971".
        userProfile.toUserProfile().phoneCountryCode.let {
            if (it != null) {
                formView.showCountry(findCountry(it))
            } else {
               formView.showCountry(findCountry("971"))
            }

        }
    }

    override fun clearSelection() {
        quantities.addAll((1..10).map { QuantityItem(it) })
        // Always true right after addAll, so quantity 1 is preselected and shown.
        if (quantities.isNotEmpty()) {
            selectedQuantity = quantities[0]
            formView.showQuantity(quantities[0])
        }

        product.productSizes?.let {
            // A null size quantity counts as 0, so a size with quantity 3 is kept and one with 0
            // or null is dropped.
            sizes.addAll(it.filter { (it.quantity?.toInt() ?: 0) > 0 })
        }
        // With no sizes in stock, selectedSize stays unset, and buildRequest would throw when it
        // reads it.
        if (sizes.isNotEmpty()) {
            selectedSize = sizes[0]
            formView.showSize(sizes[0])
        }

    }

    override fun selectSize(position: Int) {
        selectedSize = sizes[position]
    }

    override fun submitEditedProduct(firstName: String, lastName: String, mobile: String,
                                     country: Country?, email: String, gender: Gender2) {

        val mallId = AppState.activeMall.id
        val updateRequest = buildRequest(firstName, lastName, mobile, country, email, gender)
        orderProduct(trendsUseCase.api.orderTrendsPost(mallId, updateRequest))

    }



    override fun refreshPickers() {
        // Each call adds another subscription; every emission replaces userProfile and redraws the
        // summary until compositeDisposable is cleared.
        authenticationManager.userInfoStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                userProfile = it
                formView.showProductSummary(userProfile)
            }.addTo(compositeDisposable)


    }

    override fun getSize(position: Int): ProductSize = sizes[position]

    private fun orderProduct(single: Single<TrendsConfirmationSchema>) {
        // Progress is hidden again in both the success and the error callback.
        formView.showProgress()
        // The request runs on the io scheduler and results arrive on the main thread; a null
        // errorHandler throws here before subscribing.
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).handleSingleErrors(
            formView.errorHandler!!).subscribe(
            { confirmation ->
                formView.hideProgress()
                // Each field comes from the nullable result chain, so a missing level yields null
                // for that field, while alsoOrderedProducts is read from the top level.
                val confirmationModel = OrderConfirmation2(confirmation.result?.orderDetails?.productDetails?.productTitle, confirmation.result?.orderDetails?.productDetails?.productPrice, confirmation.result?.orderDetails?.productDetails?.productThumbnail, confirmation.result?.orderDetails?.productDetails?.quantity?.toInt(),confirmation.result?.orderDetails?.productDetails?.productSize, confirmation.result?.storeName, confirmation.result?.storePhone, confirmation.result?.reservationId, confirmation.result?.storeImage, confirmation.alsoOrderedProducts)
                formView.showSaveResult(confirmationModel)
            },
            {
                it.printStackTrace()
                formView.hideProgress()
            }
        ).addTo(compositeDisposable)
    }

    private fun buildRequest(firstName: String, lastName: String, mobile: String,
        country: Country?, email: String, gender: Gender2): TrendsProductOrderingRequest {

        return TrendsProductOrderingRequest().apply {
            productId = product.id.toInt()
            productSizeId = selectedSize.id
            quantity = selectedQuantity.quantity
            emailAddress = email
            this.firstName = firstName
            this.lastName = lastName
            // Sends the country's isoCode, not its phoneCode, and an empty string when no country
            // is chosen.
            mobileCode = country?.isoCode ?: ""
            mobileNumber = mobile
            this.gender = gender.value
        }
    }

}
