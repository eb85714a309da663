/*
 * Contract that the form fragment and its handlers use to drive the product form. It holds the
 * store product and supplies the lists for the quantity, country, size and gender pickers. It also
 * records picker selections by index and submits the filled-in details through one of two calls.
 */
package trends.productform

import app.holder.consumer.PresenterContract
import app.model.Gender2 as Gender
import com.landerel.maf.data.network.schemas.ProductSize
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.data.usecases.malls.Country

interface ProductFormPresenter : PresenterContract {

    fun setStoreProduct(storeProduct: StoreProduct?)

    fun loadProduct()

    fun clearForm()

    fun clearSelection()

    fun refresh()

    fun refreshPickers()

    fun resetForm()

    fun getQuantityList(): ArrayList<QuantityItem>

    fun selectQuantity(selectedItem: Int)

    fun getQuantityItem(position: Int): QuantityItem

    fun getCountryList(): ArrayList<Country>

    /**
     * Nullable result, which CountrySelected stores on the fragment as is.
     */
    fun getCountry(position: Int): Country?

    fun getSizeList(): ArrayList<ProductSize>

    fun selectSize(position: Int)

    fun getSize(position: Int): ProductSize?

    fun getGenderList(): ArrayList<Gender>

    fun submitNewProduct(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        country: Country?,
        email: String,
        gender: Gender
    )

    /**
     * Takes the same parameters as submitNewProduct. ConfirmProductForm picks between the two by
     * the fragment's guestMode flag.
     */
    fun submitEditedProduct(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        country: Country?,
        email: String,
        gender: Gender
    )
}
