/*
 * Searches the active mall's stores and turns the results into an alphabetic index. Each entry
 * point sets or keeps the category filters, then searchForStores calls the repository API. It
 * groups the returned stores by first letter and fills results with header strings, each followed
 * by its stores. The view reads rows by index and maps the section letters from getItems to
 * positions through indexOfStore.
 */
package com.landerel.maf.screens.trendssearch

import app.ui.util.handleSingleErrors
import app.ui.util.toArrayList
import app.data.store.StoreProductRepository
import app.trends.search.TrendsSearchPresenter
import app.trends.search.TrendsSearchView
import app.injection.AppState
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.data.usecases.trends.CategoryFilter
import com.landerel.maf.ui.base.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class TrendsSearchPresenterImpl @AssistedInject constructor(
    @Assisted view: TrendsSearchView,
    private val trendsUseCase: StoreProductRepository
) : BasePresenter<TrendsSearchView>(view), TrendsSearchPresenter {

    /**
     * Mixed rows in display order: String section headers and Store entries.
     */
    private val results : MutableList<Any> = mutableListOf()
    val alphabet: ArrayList<String> = ArrayList()
    private val filters: MutableList<CategoryFilter> = mutableListOf()
    override fun getSelectedFilters(): ArrayList<CategoryFilter> = filters.toArrayList()

    /**
     * Character codes 65 to 90 add "A" through "Z", giving 27 sections with "#" at index 0.
     */
    init {
        alphabet.add("#")
        for (i in 65..90) {
            alphabet.add("" + i.toChar())
        }
    }

    /**
     * Replaces the filters with the given set, whereas updateQuery clears them and showStores
     * keeps whatever is already set.
     */
    override fun showCategories(keyword: String, filters: ArrayList<CategoryFilter>, flag: Boolean, offset: Int) {
        this.filters.clear()
        this.filters.addAll(filters)
        searchForStores(keyword, flag, offset)
    }

    override fun getResultCount(): Int {
        return results.size
    }

    override fun getStore(index: Int): Store {
        return results.getOrNull(index) as Store
    }

    override fun updateQuery(keyword: String, flag: Boolean, offset: Int) {
        filters.clear()
        searchForStores(keyword,flag, offset)
    }

    override fun getItems(): Array<Any?>? {
        return alphabet.toArray()
    }

    /**
     * Finds the header row equal to the section letter, e.g. section 0 finds the "#" header.
     * Returns -1 when no store falls in that section.
     */
    override fun indexOfStore(sectionIndex: Int): Int {
        val firstChar = alphabet[sectionIndex]
        val indexedValue = results.withIndex().firstOrNull {
            it.value is String && it.value == firstChar
        }
        return indexedValue?.index ?: -1
    }

    override fun getItemAt(index: Int): Any? {
        return results.getOrNull(index)
    }

    override fun showStores(charSearch: String, flag: Boolean, offset: Int) {
        searchForStores(charSearch, flag, offset)
    }

    private fun searchForStores(keyword: String, flag: Boolean, offset: Int) {
        // The last three API arguments are (true, null, null) for offset 0 with flag false, (null,
        // true, null) for offset 0 with flag true, and (null, null, 25) for offset 25.
        view?.showProgress()
        // sort flags are only sent for the first page, the offset only for later pages
        trendsUseCase.api.searchMallWithCategories(
            AppState.ACTIVE_MALL.id,
            BlankToNullMapper(keyword),
            CategoryFilterJoiner(filters),
            if (offset == 0 && !flag) true else null,
            if (offset == 0 && flag) true else null,
            if (offset == 0) null else offset)
            .subscribeOn(
            Schedulers.io())
            .observeOn(
            AndroidSchedulers.mainThread())
            .map { it.getStoreModels() }
            .observeOn(AndroidSchedulers.mainThread())
            .handleSingleErrors(view!!.errorHandler!!)
            .subscribe({
                results.clear()
                val storeList: MutableList<Any> = mutableListOf()
                // A store with a null name gets a null key. An empty name or a non-letter first
                // character goes under "#", and any other name goes under its uppercase first
                // letter.
                val sortedEntries = it
                    .groupBy { store ->
                        store.name?.let { name ->
                            if (name.isNotEmpty() && name[0].isLetter()) name[0].toString().uppercase(
                                Locale.ROOT) else "#" } }
                val groupMap = sortedEntries.toMap()
                // Sorting puts the null key first and "#" before the letters, and the null group
                // gets no header. E.g. names null, "9x", "apple" become [null-named store, "#",
                // 9x, "A", apple].
                groupMap.entries.sortedBy { entry -> entry.key }.forEach { entry: Map.Entry<String?, List<Store>> ->
                    if (entry.key != null) {
                        storeList.add(entry.key!!)
                    }
                    storeList.addAll(entry.value.sortedBy { store -> store.name })
                }
                results.addAll(storeList)
                view?.refreshAdapter()
                // The count covers stores only, not header rows.
                view?.setResultCount(it.size)
                view?.hideProgress()
                           }, {
                it.printStackTrace()
                view?.hideProgress()
            }).addTo(compositeDisposable)
    }
}
