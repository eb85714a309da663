/*
 * Shows a selectable list of saved addresses in one of three modes picked from the fragment
 * arguments: return-order pick-up, billing or shipping. injectDependencies builds the chain from
 * the Retrofit API through AddressesServiceHolder and AddressesUseCase into the view model.
 * onCreate copies the preselected address id into the view model. setupViews sets the mode flags
 * and title, then observes status, the address list, errors and events. Each onResume reloads the
 * list, and leaving the screen hands either the chosen address id or a deleted-all signal back to
 * the previous screen as a fragment result.
 */
package com.dranotix.malls.features.calnedex.presentation.addresses.shippingaddress

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.addresses.service.AddressesService
import app.addresses.service.AddressesServiceHolder
import app.ui.binding.AbstractShippingAddressesBinding
import app.booking.factory.tab.third.ProviderFactory
import app.rx.mapping2.AddressesUseCase
import app.melrobex.address.select.ActionShippingAddressFragmentToAddEditAddressFragment
import app.melrobex.address.select.ShippingAddressResultListener
import app.melrobex.address.select.ShowAddressesError
import app.melrobex.address.select.ShowAddressesSuccess
import app.melrobex.address.select.ShippingAddressFragmentArgs
import app.melrobex.address.select.ShippingAddressListViewModel
import app.melrobex.address.select.ShippingAddressesAdapter
import app.melrobex.address.select.ShippingAddressAction
import app.melrobex.address.select.ShippingAddressStatus
import com.belongi.citycenter.R
import com.landerel.maf.common.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ShippingAddressFragment :
    BaseFragment<AbstractShippingAddressesBinding, ShippingAddressListViewModel>(
        R.layout.fragment_shipping_address
    ) {

    override fun injectDependencies() {
        val component = coreComponent()

        // The Retrofit instance is taken from the application component, so this cast requires the
        // Application to be a CustomApplication.
        val retrofit = (requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get()

        val addressApi = retrofit.create(AddressesService::class.java)

        val repository = AddressesServiceHolder(addressApi)

        val addressesUseCase = AddressesUseCase(repository)

        // Everything that later reads viewModel, including onCreate, depends on this assignment
        // having happened first.
        viewModel = getViewModel(factory = ProviderFactory(addressesUseCase))

        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    /**
     * The value may be null. Each caller then falls back: no navigation, no result, no title or
     * flags, or the default e-mail flag.
     */
    private val addressesBundleFromArgs: Bundle?
        get() {
            return arguments
        }

    override fun setupViews() {

        viewBinding.setViewModel(viewModel)

        // Runs before the observers below are registered, so the view model's mode flags are
        // already set when the first emissions arrive.
        setSubTitle()

        viewBinding.toolbar.getToolBar()?.also {
            // When refreshRequested is set, the previous screen receives an empty deleted-all
            // result before the activity handles the back press. No selected id is returned on
            // this path.
            setupToolbar(it, onBackPressed = {
                if (viewModel.refreshRequested)
                {
                    setFragmentResult("RESPONSE_DELETED_ALL_DELIVERY_ADDRESS", bundleOf())
                }
                (activity)?.onBackPressed()

            })
        }

        observeLiveData(viewModel.status) { status ->
            when (status) {
                ShippingAddressStatus.Loading -> showProgress()
                ShippingAddressStatus.Success -> hideProgress()
                // An error only stops the progress indicator; the message itself arrives
                // separately through errorLiveData.
                ShippingAddressStatus.Error -> {
                    hideProgress()
                }
            }
        }

        // A null or empty data list shows the empty state and hides the list, the title and the
        // cancel button.
        observeLiveData(viewModel.addresses) { addresses ->
            if (addresses.data.isNullOrEmpty()) {
                viewBinding.emptyStateLayout.root.visibility = View.VISIBLE
                viewBinding.addressesList.visibility = View.GONE
                viewBinding.titleText.visibility = View.GONE
                viewBinding.cancelButton.visibility = View.GONE

            } else {
                viewBinding.emptyStateLayout.root.visibility = View.GONE
                viewBinding.addressesList.visibility = View.VISIBLE
                viewBinding.titleText.visibility = View.VISIBLE
                // The cancel button is hidden once meta reports reachedLimit. A null meta counts
                // as not reached.
                viewBinding.cancelButton.visibility =
                    if (addresses.meta?.reachedLimit == true) View.GONE else View.VISIBLE

                // A fresh adapter bound to the view model is created on every non-empty emission.
                viewBinding.addressesList.adapter = ShippingAddressesAdapter(viewModel)
            }
        }

        observeMutableLiveData(viewModel.errorLiveData) {
            displayError(it)
        }

        observeMutableLiveData(viewModel.events) { event ->
            when (event) {
                is ShippingAddressAction.EditAddress -> {
                    // The return-order flag is checked before the billing flag, so it wins when
                    // both are set. Without arguments no navigation happens.
                    val deliveryAddress = event.address
                    addressesBundleFromArgs?.let {
                        if (ShippingAddressFragmentArgs.fromBundle(it).isFromReturnOrder) {
                            val isShowingEmailAddress = readShowEmailFlag()
                            // Only the fourth to sixth flags differ between modes: return order
                            // passes false, false, true; billing passes true, true, false;
                            // shipping passes true, false, false. The edited address goes in the
                            // second slot.
                            val action = ActionShippingAddressFragmentToAddEditAddressFragment(0, deliveryAddress, false, false, false, true, isShowingEmailAddress)
                            findNavController().navigate(action)
                        } else if (ShippingAddressFragmentArgs.fromBundle(it).isBillingAddress) {
                            val isShowingEmailAddress = readShowEmailFlag()
                            val action = ActionShippingAddressFragmentToAddEditAddressFragment(0, deliveryAddress, false, true, true, false, isShowingEmailAddress)
                            findNavController().navigate(action)
                        }
                        else {
                            val isShowingEmailAddress = readShowEmailFlag()
                            val action = ActionShippingAddressFragmentToAddEditAddressFragment(0, deliveryAddress, false, true, false, false, isShowingEmailAddress)
                            findNavController().navigate(action)
                        }
                    }
                }
                is ShippingAddressAction.AddNewAddress -> {
                    addressesBundleFromArgs?.let {
                        if (ShippingAddressFragmentArgs.fromBundle(it).isFromReturnOrder) {
                            val isShowingEmailAddress = readShowEmailFlag()
                            // Uses the same flag patterns as the edit branch, but passes null in
                            // place of an address.
                            val action = ActionShippingAddressFragmentToAddEditAddressFragment(0, null, false, false, false, true, isShowingEmailAddress)
                            findNavController().navigate(action)
                        } else if (ShippingAddressFragmentArgs.fromBundle(it).isBillingAddress) {
                            val isShowingEmailAddress = readShowEmailFlag()
                            val action = ActionShippingAddressFragmentToAddEditAddressFragment(0, null, false, true, true, false, isShowingEmailAddress)
                            findNavController().navigate(action)
                        } else {
                            val isShowingEmailAddress = readShowEmailFlag()
                            val action = ActionShippingAddressFragmentToAddEditAddressFragment(0, null, false, true, false, false, isShowingEmailAddress)
                            findNavController().navigate(action)
                        }
                    }
                }
                is ShippingAddressAction.Dismiss -> {
                    // refreshRequested takes priority. Only the empty deleted-all result is sent,
                    // and selectedAddressId is not returned.
                    if (viewModel.refreshRequested) {
                        setFragmentResult("RESPONSE_DELETED_ALL_DELIVERY_ADDRESS", bundleOf())
                        findNavController().popBackStack()
                    } else {
                        // The result key follows the billing flag, and both keys carry
                        // selectedAddressId. Without arguments the screen still closes, but sends
                        // no result.
                        addressesBundleFromArgs?.let {
                            val isBillingAddress = ShippingAddressFragmentArgs.fromBundle(it).isBillingAddress

                            if (isBillingAddress) {
                                setFragmentResult("LOCAL_MODIFIED_BILLING_ADDRESS_FRAGMENT", bundleOf("selectedAddressId" to viewModel.selectedAddressId))
                            } else {
                                setFragmentResult("LOCAL_MODIFIED_DELIVERY_ADDRESS_FRAGMENT", bundleOf("selectedAddressId" to viewModel.selectedAddressId))
                            }
                        }

                        findNavController().popBackStack()
                    }
                }
            }
        }

        // Results posted under RESPONSE_DELETED_ADDRESS_KEY are handled by a
        // ShippingAddressResultListener built around this fragment.
        setFragmentResultListener("RESPONSE_DELETED_ADDRESS_KEY", ShippingAddressResultListener(this))

    }

    // Without arguments the e-mail address is shown.
    fun readShowEmailFlag(): Boolean {
        val bundle = addressesBundleFromArgs ?: return true
        return ShippingAddressFragmentArgs
            .fromBundle(bundle)
            .isShowingEmailAddress
    }

    private fun setSubTitle() {
        val bundle = addressesBundleFromArgs ?: return
        val isBillingAddress = ShippingAddressFragmentArgs.fromBundle(bundle).isBillingAddress
        val request = ShippingAddressFragmentArgs.fromBundle(bundle).isFromReturnOrder

        // Example: shipping (billing false, return false) sets isUaeOnly and isPrimaryMode.
        // Billing alone sets only isBillingMode. Billing plus return order sets isUaeOnly and
        // isBillingMode. These flags are only set to true here and never cleared.
        if (!isBillingAddress || request) {
            viewModel.isUaeOnly = true
        }
        if (isBillingAddress) {
            viewModel.isBillingMode = true
        } else if (!isBillingAddress && !request) {
            viewModel.isPrimaryMode = true
        }

        // The title follows the same precedence: return order gives the pick-up title even when
        // the billing flag is also set.
        viewBinding.setTitle(if (request) getString(R.string.select_pick_up_address) else if (isBillingAddress) getString(R.string.select_billing_address) else getString(R.string.select_shipping_address))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addressesBundleFromArgs?.let {
            // viewModel must already be assigned at this point. The addressId from the args
            // becomes the starting selectedAddressId that Dismiss later returns.
            viewModel.selectedAddressId = ShippingAddressFragmentArgs.fromBundle(it).addressId
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the addresses each time the screen comes back into view
        viewModel.status.postValue(ShippingAddressStatus.Loading)
        // Fetches on the IO scheduler and delivers results on the main thread to
        // ShowAddressesSuccess or ShowAddressesError. Each resume adds another subscription to the
        // view model's compositeDisposable.
        viewModel.addressesUseCase.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowAddressesSuccess(viewModel), ShowAddressesError(viewModel))
            .addTo(viewModel.compositeDisposable)
    }
}
