/*
 * Takes the filters and products from one load, stores the product list on the shared
 * FilterViewModel, and rebuilds its filterModels from the returned filters plus three fixed
 * entries for price range, stock and sale. When the filter result came from a deep link and has
 * active filters, it then matches the result's stored category, store, brand, gender and option
 * ids against the rebuilt models. It records the names of the matches as selected values. All
 * state lives on the view model, so this must run before anything reads filterModels or the
 * restored selections.
 */
package app.filter

import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import app.filter.items.FilterType
import app.common3.addSelectedValue
import app.common3.hasActiveFilters
import app.common3.toFilterModel
import app.util.containsCategoryChecked
import app.util.containsCategoryId

class FilterResultsHandler(private val viewModel: FilterViewModel) : (Filters, ProductList) -> Unit {
    override fun invoke(filters: Filters, products: ProductList) {
        viewModel.productList = products
        // The call uses .let, not ?.let, so the block runs even when the response has no filters,
        // and the three fixed models below are added in every case.
        filters.data?.filters?.map { it.toFilterModel() }.let { filters ->
            val type = viewModel.defaultFilterType
            // Cleared first so a repeated load replaces the previous models instead of appending
            // to them.
            viewModel.filterModels.clear()
            filters?.let { viewModel.filterModels.addAll(it) }
            // The fixed entries always follow the server filters and use defaultFilterType; four
            // server filters give seven models, with priceRange at index 4.
            viewModel.filterModels.add(FilterModel(null, "priceRange", "priceRange", null, type, R.string.calnedex_price_range_title))
            viewModel.filterModels.add(FilterModel(null, "inStock", "inStock", null, type, R.string.calnedex_in_stock))
            viewModel.filterModels.add(FilterModel(null, "onSale", "onSale", null, type, R.string.calnedex_on_sale))
        }

        // Restore the selected values of filters opened from a deep link.
        if (viewModel.filterResult.isUsingDeepLinks && viewModel.filterResult.hasActiveFilters()) {
            // Category ids are checked at three levels: each subcategory of a CATEGORIES model,
            // its subCategories, and theirs. Nothing deeper is visited.
            if (viewModel.filterResult.filterType == FilterType.CATEGORY && !viewModel.filterResult.categoriesIds.isNullOrEmpty()) {
                viewModel.filterModels.filter { it.key == "CATEGORIES" }.forEach { model ->
                    model.subcategories?.forEach {
                        if (containsCategoryChecked(viewModel.filterResult.categoriesIds, it)) {
                            // A null model key falls back to the literal key and a null name to an
                            // empty string; the blocks below use the same fallbacks.
                            viewModel.filterResult.addSelectedValue(model.key ?: "CATEGORIES", it.name ?: "")
                        }
                        it.subCategories?.forEach {

                            if (containsCategoryChecked(viewModel.filterResult.categoriesIds, it)) {
                                viewModel.filterResult.addSelectedValue(model.key ?: "CATEGORIES", it.name ?: "")
                            }
                            it.subCategories?.forEach {

                                if (containsCategoryChecked(viewModel.filterResult.categoriesIds, it)) {
                                    viewModel.filterResult.addSelectedValue(model.key ?: "CATEGORIES", it.name ?: "")
                                }
                            }
                        }
                    }
                }
            }


            // Stores, brands and genders share one pattern: only the top-level subcategories of
            // the model with that key are checked, and each match adds its name under the model's
            // key.
            if (viewModel.filterResult.filterType == FilterType.CATEGORY && !viewModel.filterResult.storeIds.isNullOrEmpty()) {

                viewModel.filterModels.filter { it.key == "STORES" }.forEach {
                    it.subcategories?.forEach { subCategory ->
                        val storeIds = viewModel.filterResult.storeIds
                        // The ids are read into a local val so the null check can smart-cast them;
                        // brands and genders do the same.
                        if (storeIds != null && containsCategoryId(subCategory, storeIds)) {

                            viewModel.filterResult.addSelectedValue(it.key ?: "STORES", subCategory.name ?: "")
                        }
                    }
                }
            }

            if (viewModel.filterResult.filterType == FilterType.CATEGORY && !viewModel.filterResult.brandsIds.isNullOrEmpty()) {
                viewModel.filterModels.filter { it.key == "BRANDS" }.forEach {
                    it.subcategories?.forEach { subCategory ->
                        val brandsIds = viewModel.filterResult.brandsIds
                        if (brandsIds != null && containsCategoryId(subCategory, brandsIds)) {
                            viewModel.filterResult.addSelectedValue(it.key ?: "BRANDS", subCategory.name ?: "")
                        }
                    }
                }
            }

            if (viewModel.filterResult.filterType == FilterType.CATEGORY && !viewModel.filterResult.genderIds.isNullOrEmpty()) {
                viewModel.filterModels.filter { it.key == "GENDERS" }.forEach {
                    it.subcategories?.forEach { subCategory ->
                        val genderIds = viewModel.filterResult.genderIds
                        if (genderIds != null && containsCategoryId(subCategory, genderIds)) {
                            viewModel.filterResult.addSelectedValue(it.key ?: "GENDERS", subCategory.name ?: "")
                        }
                    }
                }
            }
            // Option subcategory ids are compared as strings with the ids in every list of
            // optionsMap, whichever key the list sits under.
            if (viewModel.filterResult.filterType == FilterType.CATEGORY && viewModel.filterResult.optionsMap.values.isNotEmpty()) {
                viewModel.filterModels.filter { it.paramKey == "option" }.forEach { smbuAdvancedOption ->
                    smbuAdvancedOption.subcategories?.forEach {
                        viewModel.filterResult.optionsMap.values.forEach { selectedId ->
                            selectedId?.forEach { filterId ->
                                if (it.id.toString() == filterId) {
                                    // Matches are gathered per option model key in
                                    // optionSelections, and containsCategoryId keeps an id from
                                    // being added twice to an existing list.
                                    if (viewModel.optionSelections.containsKey(smbuAdvancedOption.key)) {
                                        val selections = viewModel.optionSelections[smbuAdvancedOption.key]
                                        if (selections != null && !containsCategoryId(it, selections)) {
                                            viewModel.optionSelections[smbuAdvancedOption.key]?.add(it.id.toString())
                                        }
                                    } else {
                                        // The first match for a key starts a one-element list. For
                                        // example, a model with key "color", a subcategory with id
                                        // 7 and an optionsMap holding ["7"] leave
                                        // optionSelections["color"] = ["7"], and the subcategory's
                                        // name is added under "color".
                                        viewModel.optionSelections[smbuAdvancedOption.key.toString()] = arrayListOf(it.id.toString())
                                    }
                                    viewModel.filterResult.addSelectedValue(smbuAdvancedOption.key ?: "option", it.name ?: "")
                                }
                            }
                        }
                    }
                }
                // optionsMap is replaced by the per-key selections built above, so its keys become
                // the option model keys.
                viewModel.filterResult.optionsMap = viewModel.optionSelections
            }
        }

    }
}
