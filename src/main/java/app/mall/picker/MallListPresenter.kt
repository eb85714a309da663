/*
 * Builds the country and mall rows from AppState.MALL_LIST, decides which country starts open, and
 * records the user's pick in a BehaviorRelay that confirmSelection later reads. selectedMall is
 * the mall given through setSelectedMall and only steers which country opens first; selectMall
 * updates the relay, not that field.
 */
package app.mall.picker

import app.core2.AdapterItem
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.malls.Mall
import com.landerel.maf.screens.midaren.MallListView
import com.jakewharton.rxrelay2.BehaviorRelay

class MallListPresenter : BasePresenter2<MallListView>(), MallListContract {
    private val selectedMallSubject = BehaviorRelay.create<Mall>()
    @JvmField
    var selectedMall: Mall? = null
    private var items: ArrayList<AdapterItem<*>>? = null

    override fun confirmSelection(finishActivity: Boolean) {
        // Nothing happens until selectMall has put a mall in the relay.
        selectedMallSubject.value?.let {
            getView().onMallSelectionCompleted(it, finishActivity)
        }
    }

    override fun getSelectedMallSubject(): BehaviorRelay<Mall> {
        return selectedMallSubject
    }

    override fun loadMalls() {
        this.items = arrayListOf()
        val countries = AppState.MALL_LIST
            .groupBy { it.country }
            .filterKeys { it != null }
            .toSortedMap(CountryNameComparator)
        for (entry in countries.entries) {
            val country = entry.key!!
            val malls = ArrayList(entry.value)
            items?.add(
                CountryListAdapter.CountryItem(
                    flagUrl = country.flagEmoji,
                    country = country.name,
                    expanded = false,
                    malls = malls.mapTo(ArrayList()) { mall ->
                        MallListAdapter.MallItem(
                            id = mall.id,
                            name = mall.name
                        )
                    }
                )
            )
            // Each country row is followed by a separator, so the list ends with a separator.
            items?.add(CountryListAdapter.SeparatorItem())
        }

        // Expand the selected mall's country, otherwise the last country
        val expandedItem = selectedMall?.let { mall ->
            items?.filterIsInstance<CountryListAdapter.CountryItem>()
                ?.firstOrNull {
                    // Countries are matched by name, and the first match wins.
                    it.country == mall.country?.name
                }
                ?.also {
                    it.expanded = true
                }
        }
        // Example: with countries A, B and C and no preset mall, or one whose country name matches
        // none of them, C is opened.
        if (expandedItem == null) {
            items?.filterIsInstance<CountryListAdapter.CountryItem>()
                ?.lastOrNull()
                ?.also {
                    it.expanded = true
                }
        }
        getView().displayMalls(items!!)
    }

    override fun setSelectedMall(mall: Mall?) {
        selectedMall = mall
    }

    override fun selectMall(mallId: String) {
        // The id must exist in MALL_LIST, otherwise the !! throws; the relay holds the value at
        // once, so the lookup below sees this mall.
        selectedMallSubject.accept(AppState.MALL_LIST.find { it.id == mallId }!!)
        items?.filterIsInstance<CountryListAdapter.CountryItem>()
        ?.firstOrNull {
            it.country == selectedMallSubject.value?.country?.name
        }
        ?.also {
            // Only opens the picked mall's country; countries already open stay open.
            it.expanded = true
        }
        getView().notifyDataChanged()
    }
}
