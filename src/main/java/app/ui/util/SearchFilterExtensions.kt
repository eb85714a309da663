package app.ui.util

import app.data.network.api.MallApi
import com.landerel.maf.data.network.schemas.StoreCategoryFilterSchema
import io.reactivex.Single

/**
 * The category filters of the mall search over all stores (not only the online ones) matching
 * query, narrowed to the stores of one category when categoryId is given.
 */
fun MallApi.searchMallFilteredSingle(mallId: String, query: String, categoryId: Int? = null): Single<StoreCategoryFilterSchema> =
    searchMallFiltered(mallId, query, false, null, categoryId)
