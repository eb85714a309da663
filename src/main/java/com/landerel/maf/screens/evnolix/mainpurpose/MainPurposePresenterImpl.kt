/*
 * Presenter that fetches the active mall's parking purpose categories, lets the view read them by
 * position and tracks one chosen category. loadCategories must succeed before counts, lookups or
 * selection see any data.
 */
package com.landerel.maf.screens.evnolix.mainpurpose

import androidx.lifecycle.MutableLiveData
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.usecases.PurposeCategory
import com.landerel.maf.ui.base.mvp.BasePresenter
import app.data.repository.ApiHolder
import app.injection.AppState
import app.parking.category.MainPurposePresenter
import app.parking.category.MainPurposeView
import app.ui.util.handleObservableErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainPurposePresenterImpl @AssistedInject constructor(
    @Assisted view: MainPurposeView,
    private val parkingReservationUseCase: ApiHolder
) : BasePresenter<MainPurposeView>(view), MainPurposePresenter {

    private var selectedCategory: PurposeCategory? = null
    /**
     * Holds null until the first successful load, so getCategoryCount reports 0 and getCategory
     * returns null before then.
     */
    private var categories: MutableLiveData<ArrayList<PurposeCategory>> = MutableLiveData()

    override fun getCategoryCount(): Int {
        return categories.value?.size ?: 0
    }

    override fun getCategory(position: Int): PurposeCategory? {
        // Once loaded, an out-of-range position throws from the ArrayList rather than returning
        // null.
        return categories.value?.get(position)
    }

    override fun loadCategories() {
        view?.showProgress()
        compositeDisposable.add(
            parkingReservationUseCase.mallApi
                .getParkingCategories(AppState.activeMall.id)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .handleObservableErrors(view!!.errorHandler!!)
                .subscribe(
                    { responseData ->
                        categories.value = responseData
                        view?.refreshList()
                        view?.hideProgress()
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        // A failed load only hides progress, so any previously loaded list stays
                        // in place.
                        view?.hideProgress()
                    }
                )
        )
    }

    override fun getSelectedCategory(): PurposeCategory {
        // Throws if no category has been chosen yet, so it should only be called after
        // selectCategory has enabled the next button.
        return selectedCategory!!
    }

    override fun selectCategory(position: Int) {
        // Clearing the old flag first keeps at most one item marked. If the list is not loaded
        // yet, the old item is still cleared but stays in selectedCategory.
        selectedCategory?.selected = false
        categories.value?.get(position)?.let {
            it.selected = true
            selectedCategory = it
            view?.enableNextButton()
        }
    }
}
