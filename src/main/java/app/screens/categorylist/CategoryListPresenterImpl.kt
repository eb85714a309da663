/*
 * Implements the category list presenter by passing navigation calls straight to the view and
 * feeding the view categories from a shared relay. setCategoryRelay must run before
 * loadCategories, because the relay is lateinit and reading it while unset throws.
 */
package app.screens.categorylist

import app.midaren.rx.BasePresenter2
import app.ui.util.toArrayList
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.screens.categorylist.CategoryListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class CategoryListPresenterImpl : BasePresenter2<CategoryListView>(), CategoryListPresenter {

    override var title: String? = null

    private lateinit var categoryRelay: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<Category>>

    override fun openCategoryDetails(categoryItem: CategoryAdapter.CategoryItem) {
        // Only items that are Category instances open details; other CategoryItem implementations
        // are ignored.
        if (categoryItem is Category) view.showCategoryDetails(categoryItem)
    }

    override fun setCategoryRelay(categoryRelay: com.jakewharton.rxrelay2.BehaviorRelay<ArrayList<Category>>) {
        this.categoryRelay = categoryRelay
    }

    override fun showBookATableStores() {
        view.showBookATableAvailableStores()
    }

    override fun openPersonalStylist2() {
        view.openPersonalStylist()
    }

    override fun showShopOnlineStores2() {
        view.showShopOnlineStores()
    }

    override fun loadCategories() {
        view.showProgress()
        // A BehaviorRelay replays its latest list to a new subscriber and then emits each later
        // one, so the view is refreshed on every emission.
        categoryRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ categories ->
                view.hideProgress()

                // Sorted by lower-cased name with unnamed categories first, e.g. [b, null, A]
                // becomes [null, A, b].
                view.onCategoriesFetched(
                    categories.sortedWith(CategoryComparator<Category>()).toArrayList()
                )
            })
            .addTo(compositeDisposable)
    }
}
