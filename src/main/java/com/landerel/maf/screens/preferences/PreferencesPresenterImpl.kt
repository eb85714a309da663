/*
 * Keeps a working copy of the sub-categories from AppState.preferences, toggles their selection by
 * adapter position, and keeps the done button's state in step outside edit mode. When Done is
 * pressed, a logged-in user's changed selection is saved for the active mall, and an unchanged one
 * just closes the screen. A guest is sent to the login screen instead, and a successful login
 * leads back to onSaveClicked. A save runs on the io scheduler, delivers results on the main
 * thread, and on success writes the saved selection back into AppState.preferences before closing.
 * loadSubCategories must run before the position-based accessors are used.
 */
package com.landerel.maf.screens.preferences

import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import app.settings.ui.PreferencesPresenter
import app.settings.ui.PreferencesView
import app.ui.util.addDisposable
import app.ui.util.handleCompletableErrors
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.requests.Attributes
import com.landerel.maf.data.network.requests.Data
import com.landerel.maf.data.network.requests.SavingPreferencesRequest
import app.data.preferences.actions.PreferencesRepository
import com.landerel.maf.data.usecases.preferences.SubCategory
import app.injection.AppState
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PreferencesPresenterImpl
@AssistedInject constructor(
        @Assisted view: PreferencesView,
        val preferencesUseCase: PreferencesRepository,
        val appPreferencesManager: AppPreferencesManager,
        val authenticationManager: AuthenticationManager
) : BasePresenter<PreferencesView>(view), PreferencesPresenter {

    val preferencesView: PreferencesView = view

    // Indices match the adapter positions used by getSubCategory and onSubCategoryToggled.
    var subCategories: MutableList<SubCategory> = mutableListOf()

    override fun markPreferencesAsShown() {
        // Logged-in users are marked through the repository for the active mall. Guests only get a
        // local flag.
        if (authenticationManager.isLoggedIn()) {
            preferencesUseCase.markPreferencesAsShown(
                    appPreferencesManager, AppState.ACTIVE_MALL.id
            )
        } else {
            appPreferencesManager.preferencesShownGuest = true
            Timber.d("markPreferencesAsShown: shown for the guest user")
        }
    }

    override fun onSaveClicked() {
        savePreferences(getSelectedIds())
    }

    override fun onSubCategoryToggled(position: Int) {
        // The position must be within subCategories, or the call throws IndexOutOfBoundsException.
        subCategories[position].selected = !subCategories[position].selected
        // In edit mode the done button's state is left as it is.
        if (!preferencesView.isEditMode()) {
            if (subCategories.any { it.selected }) {
                preferencesView.enableDoneButton()
            } else {
                preferencesView.disableDoneButton()
            }
        }
    }


    override fun onDoneClicked() {
        if (authenticationManager.isLoggedIn()) {
            val selectedIds = getSelectedIds()
            // The comparison is order-sensitive list equality. Selected [3, 5] against stored [3,
            // 5] closes the screen, while a null stored value never matches and always triggers a
            // save.
            val oldSelectedIds = AppState.preferences?.subCategories?.filter { it.selected }?.map { it.id }
            if (selectedIds != oldSelectedIds) {
                savePreferences(selectedIds)
            } else {
                preferencesView.finish()
            }
        } else {
            preferencesView.showLoginScreen()
        }
    }

    override fun getSubCategory(position: Int): SubCategory {
        return subCategories[position]
    }

    override fun getSubCategoryCount(): Int {
        return subCategories.size
    }

    override fun loadSubCategories() {
        AppState.preferences?.let { preferences ->
            subCategories.addAll(
                    preferences.subCategories.map { subCategory ->
                        subCategory.copy().apply { selected = subCategory.selected }
                    })
            preferencesView.setupAdapter()
            if (!preferencesView.isEditMode()) {
                // A null count counts as zero, so the done button starts disabled.
                if ((preferences.selectedPreferencesCount ?: 0) > 0) {
                    preferencesView.enableDoneButton()
                } else {
                    preferencesView.disableDoneButton()
                }
            }
        }
    }

    fun getSelectedIds(): List<Int> {
        return subCategories.filter { it.selected }.map { it.id }
    }

    fun savePreferences(selectedIds: List<Int>) {

        preferencesView.showProgress()
        val request = SavingPreferencesRequest(Data(attributes = Attributes(ids = selectedIds)))

        compositeDisposable.addDisposable(
                preferencesUseCase.savePreferences(AppState.ACTIVE_MALL.id, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .handleCompletableErrors(preferencesView.errorHandler!!)
                        .subscribe(
                                {
                                    preferencesView.hideProgress()
                                    // Mirrors the saved selection into the shared state, so a
                                    // later onDoneClicked compares against what was actually
                                    // saved.
                                    AppState.preferences?.subCategories?.forEach { it.selected = it.id in selectedIds }
                                    preferencesView.finish()
                                },
                                { preferencesView.hideProgress() }))
    }
}
