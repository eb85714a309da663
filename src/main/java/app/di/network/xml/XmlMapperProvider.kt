/*
 * Stateless singleton factory returning a new sizes-filter view model per call.
 */
package app.di.network.xml

import app.filter.rx.SizesFilterViewModel

object XmlMapperProvider : () -> SizesFilterViewModel {
    override fun invoke(): SizesFilterViewModel {
        return SizesFilterViewModel()
    }
}
