/*
 * Callbacks through which the presenter updates the form screen. They show each picked value, an
 * error message, a summary built from the identity and the result of a save, and progress display
 * comes from ProgressView.
 */
package trends.productform

import app.auth.model.IdentityInfo
import app.data.store.OrderConfirmation2 as OrderConfirmation
import app.holder.consumer.ProgressView
import app.model.Gender2 as Gender
import com.landerel.maf.data.network.schemas.ProductSize
import com.landerel.maf.data.usecases.malls.Country

interface ProductFormView : ProgressView {

    fun showQuantity(quantityItem: QuantityItem)

    fun showCountry(country: Country)

    fun showSize(productSize: ProductSize)

    fun showGender(gender: Gender)

    fun showError(message: String)

    fun showProductSummary(identity: IdentityInfo)

    fun showSaveResult(orderConfirmation: OrderConfirmation)
}
