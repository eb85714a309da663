/*
 * Lists the child categories of one selected category, adding a leading "view all" row, and opens
 * a product list when an event asks for one. onCreate reads the selected Children from the
 * "children" navigation argument and posts it to the view model. onViewCreated then observes
 * state, the selected child and events. Each selected-child change rebuilds the view model's
 * childrenList and refreshes the adapter, which was built with that view model in setupViews.
 */
package com.dranotix.malls.features.calnedex.presentation.categories.newcategories.children

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.categories.children.ActionNewSubCategoriesChildrenFragmentToProductsListFragment as ToProductsListAction
import app.categories.children.ChildrenBackPressAction
import app.categories.children.ChildrenItemClickListener
import app.categories.children.ChildrenListAdapter
import app.categories.children.ChildrenListFragmentArgs
import app.categories.children.ChildrenListViewModel
import app.dialog.setupToolbar
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.provideViewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.belongi.citycenter.R
import app.ui.binding.CategoryListBinding2
import app.states.AddressUiState as ViewState
import app.filter.newcategories.NewCategoriesEvent as NewCategoriesViewEvent
import com.dranotix.calnedex.sdk.data.model.filter.Children
import java.io.Serializable

class ChildrenListFragment :
    BaseFragment<CategoryListBinding2, ChildrenListViewModel>(R.layout.fragment_children_list) {

    /**
     * This is assigned in setupViews. onViewDataChange uses it, so it must be set before the first
     * selected-child value is delivered, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChildrenListAdapter

    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = ChildrenBackPressAction(this))
            setHasOptionsMenu(true)
        }
        adapter = ChildrenListAdapter(viewModel)
        adapter.setOnItemClickListener(ChildrenItemClickListener(this))
        viewBinding.recyclerChildren.adapter = adapter
    }

    override fun injectDependencies() {
        val appComponent = getAppComponent()
        viewModel = provideViewModel { ChildrenListViewModel() }
        analyticsManager = appComponent.getAnalyticsManager()

        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onFirstViewCreated() {
        observeMutableLiveData(viewModel.errorLiveData, ::onNetworkError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, nothing is posted and the list stays as the view model holds it.
        arguments?.let { bundle ->
            // Reads the "children" navigation argument the way the generated args class does
            bundle.classLoader = ChildrenListFragmentArgs::class.java.classLoader
            val selectedChild = if (bundle.containsKey("children")) {
                // The check throws only when Children is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(Children::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Children::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Children::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A missing key gives null. A null child leaves both LiveData values unchanged.
                bundle.get("children") as Children?
            } else {
                null
            }
            selectedChild?.let {
                // ErrorState maps to hideProgress in onViewStateChange. Both values are posted, so
                // they arrive later on the main thread.
                viewModel.state.postValue(ViewState.ErrorState)
                viewModel.selectedChild.postValue(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.state, ::onViewStateChange)
        observeLiveData(viewModel.selectedChild, ::onViewDataChange)
        observeMutableLiveData(viewModel.events, ::onViewEvent)
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            ViewState.ErrorState -> hideProgress()
            ViewState.IdleState -> hideProgress()
        }
    }

    private fun onViewDataChange(selectedChild: Children?) {
        // The title comes from the delivered value, while the list below is built from the
        // LiveData's current value.
        viewBinding.setToolbarTitle(selectedChild?.categoryTitle)
        val viewAllId = getString(R.string.calnedex_view_all)
        // The list is rebuilt from scratch on every change, so a repeated delivery does not
        // duplicate rows. If the child has no children, the list stays empty.
        viewModel.childrenList.clear()
        viewModel.selectedChild.value?.let {
            it.children?.let {
                val title = viewModel.selectedChild.value?.id
                // The "view all" row reuses the parent's id. For example, a parent with id 5 and
                // children [a, b] yields [view all (id 5), a, b].
                viewModel.childrenList.add(
                    0, Children(id = title, name = viewAllId)
                )
                viewModel.childrenList.addAll(it)
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onViewEvent(event: NewCategoriesViewEvent) {
        when (event) {
            is NewCategoriesViewEvent.OpenProductList -> {
                // Only title and id vary. Every other navigation argument is fixed to null or
                // false.
                val title = event.title
                val id = event.id
                findNavController().navigate(
                    ToProductsListAction(
                        title, id.toString(), null, false, null, null, null, null, false,
                        null, null, null, null, false
                    )
                )
            }

            else -> {}
        }
    }

}
