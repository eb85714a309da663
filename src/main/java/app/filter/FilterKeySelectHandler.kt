/*
 * Passes the callback the position in filterModels of the first model whose key equals the given
 * key.
 */
package app.filter

class FilterKeySelectHandler(private val callback: (Int) -> Unit, private val viewModel: FilterViewModel) : (String) -> Unit {
    override fun invoke(key: String) {
        callback(viewModel.filterModels.indexOf(viewModel.filterModels.firstOrNull { it.key == key }))
    }
}
