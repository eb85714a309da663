/*
 * Stateless singleton factory returning a new size-guide view model per call.
 */
package app.di.orders.empty

import app.product.sizeguide.SizeGuideViewModel

object EmptyOrderProvider : () -> SizeGuideViewModel {
    override fun invoke(): SizeGuideViewModel {
        return SizeGuideViewModel()
    }
}
