/*
 * Extension and helper functions that turn cart, order, product, filter and address models into
 * display strings, analytics items and request objects, and add small behaviours to views,
 * fragments and dialogs; the file-level JvmName lets Java callers reach them as static methods of
 * CalneDexExtensionsKt. The FilterResult helpers share one piece of state: addSelectedValue,
 * removeSelectedValue and clearSelectedValues change selectedItems in place. hasActiveFilters
 * reads the id lists, prices and optionsMap, and toFiltersRequest and toProductRequest flatten
 * those same fields into comma-joined request parameters. Card expiry checks run through
 * parseExpiry, which both isExpiryInFuture and isCardValid depend on.
 */
@file:JvmName("CalneDexExtensionsKt")

package app.common3

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bottomsheet.DialogListener
import app.checkout.ui.CheckoutPaymentViewModel
import android.app.Dialog
import app.core.binding.ViewBindingAdaptersKt.formatPrice
import app.core.binding.ViewBindingAdaptersKt.trimTrailingZeros
import app.dialogs.GeneralDialogFragment
import app.dialogs.NotifyMeDialogFragment
import app.dialogs.RemoveAddressDialogFragment
import app.filter.items.FilterType
import app.filter.items.SubCategoryNode
import app.ui.common.DebouncedClickListener
import app.ui.text.EditorDoneListener
import app.ui.text.LinkClickableSpan
import com.belongi.citycenter.R
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCartItem
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItem
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterSelectedItem
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory
import com.dranotix.malls.features.calnedex.helper.DialogModel
import com.dranotix.malls.features.calnedex.helper.NotifyMeDialogModel
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress
import com.dranotix.calnedex.sdk.data.model.common.Value
import com.dranotix.calnedex.sdk.data.model.filter.Filter
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.product.ProductTracking
import com.dranotix.calnedex.sdk.data.request.FiltersRequest
import com.dranotix.calnedex.sdk.data.request.ProductRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Builds the size text from the order's "size" option and the product's sizechartUnit, which
 * counts only when neither null nor empty. With no option values and a product, only the unit (or
 * "") is returned. With a size option and a product, unit and value are joined, e.g. unit "EU" and
 * value "42" give "EU 42". Without a product, the bare option value is used. Option values with no
 * "size" entry fall through to "".
 */
fun OrderProduct.getSizeLabel(): String? {
    val sizeOption = options?.values?.firstOrNull { it.key == "size" }

    return when {
        options?.values == null && product != null ->
            if (product?.sizechartUnit != "" && product?.sizechartUnit != null) product?.sizechartUnit else ""

        sizeOption != null && product != null ->
            if (product?.sizechartUnit != "" && product?.sizechartUnit != null)
                "${product?.sizechartUnit} ${sizeOption.value}"
            else
                sizeOption.value

        sizeOption != null -> sizeOption.value
        else -> ""
    }
}

/**
 * Returns the value of the first option keyed "color", or "" when no such option exists;
 * hasColorOption tells the two cases apart.
 */
fun OrderProduct.getColorValue(): String? {
    val colorOption = options?.values?.firstOrNull { it.key == "color" }
    return if (colorOption != null) colorOption.value else ""
}

fun OrderProduct.getColorImage(): String? {
    val colorOption = options?.values?.firstOrNull { it.key == "color" }
    return if (colorOption != null) colorOption.image else ""
}

fun OrderProduct.hasColorOption() =
    options?.values != null && options?.values?.firstOrNull { it.key == "color" } != null

/**
 * True only when a "color" option exists and its image is neither null nor empty, so a color
 * without an image gives false.
 */
fun OrderProduct.hasColorImage() = options?.values?.firstOrNull { it.key == "color" }?.image.isNullOrEmpty().not()

fun OrderProduct.hasSizeOption() =
    options?.values != null && options?.values?.firstOrNull { it.key == "size" } != null

/**
 * Does nothing when no tracker has the key or the value is not selected; a tracker left with no
 * values stays in selectedItems.
 */
fun FilterResult.removeSelectedValue(key: String, value: String) {
    val optionTracker = selectedItems.firstOrNull { it.key == key }
    if (optionTracker != null && selectedItems.contains(optionTracker)) {
        if (optionTracker.selectedValues.contains(value)) {
            optionTracker.selectedValues.remove(value)
        }
    }
}

/**
 * Flattens every store's items into one list, one analytics item per cart item, with the store
 * name as brand. The discounted price is used only when it is above 0, otherwise totalPrice; for
 * example discountedPrice 0.0 and totalPrice 80.0 report 80.0. A missing quantity is reported as
 * 1, and variant values are joined with "," and no spaces.
 */
fun Cart.toEcommerceCartItems(): ArrayList<EcommerceCartItem> {
    return data?.stores.orEmpty().flatMap { tenant ->
        tenant.items.orEmpty().map { product ->
            EcommerceCartItem(
                itemId = product.options?.sku,
                itemName = product.title,
                categories = product.categories?.map { it?.name.orEmpty() },
                itemVariant = product.options?.values?.map { it.value }?.joinToString(","),
                brand = tenant.name,
                itemPrice = if ((product.discountedPrice ?: 0.0) > 0.0) product.discountedPrice
                else product.totalPrice,
                quantity = product.quantity ?: 1L
            )
        }
    }.toCollection(arrayListOf())
}

/**
 * Both the view text and each link text are lowercased with the default locale, so matching
 * ignores case, and only the first occurrence of each link text gets a span. Spans are set on a
 * copy that then replaces the text.
 */
fun TextView.linkifyTexts(texts: ArrayList<String>, onClick: (String) -> Unit) {
    val spannableStringBuilder = SpannableStringBuilder(text)
    texts.forEach { linkText ->
        val start = text.toString().lowercase(Locale.getDefault()).indexOf(linkText.lowercase(Locale.getDefault()))
        // Skip texts that do not occur in the view's text
        if (start < 0) return@forEach
        val end = start + linkText.length
        spannableStringBuilder.setSpan(
            LinkClickableSpan(
                onClick,
                linkText
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableStringBuilder
    // Without LinkMovementMethod the LinkClickableSpan regions would not receive touches, so
    // onClick would never run.
    movementMethod = LinkMovementMethod.getInstance()
}

fun EditText.setOnSearchActionListener() {
    setOnEditorActionListener(EditorDoneListener(this))
}

/**
 * Every click is routed through DebouncedClickListener, which decides whether onSafeClick runs.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener { onSafeClick(it) })
}

/**
 * Reads the shared CartBadge.count, so the badge shows whatever count was last stored there when
 * this is called. Counts 1 to 99 are shown as is, anything above 99 shows "99+", and 0 or a
 * negative count hides the view.
 */
@SuppressLint("SetTextI18n")
fun TextView.updateCartBadge() {
    when {
        CartBadge.count in 1..99 -> {
            visibility = View.VISIBLE
            text = "${CartBadge.count}"
        }

        CartBadge.count > 99 -> {
            visibility = View.VISIBLE
            text = "99+"
        }

        else -> visibility = View.GONE
    }
}

/**
 * requireContext throws if the fragment is not attached, so call this only while it is attached.
 * The custom layout must contain a TextView with id toastText, or the cast fails. The toast sits
 * at the bottom, raised 350 pixels, and lasts LENGTH_LONG.
 */
fun Fragment.showCustomToast(text: String) {
    val toast = Toast(requireContext())
    val layout: View = LayoutInflater.from(requireContext())
        .inflate(R.layout.calnedex_layout_custom_toast, null)
    toast.duration = Toast.LENGTH_LONG
    toast.setGravity(Gravity.BOTTOM, 0, 350)
    val textView = layout.findViewById<View>(R.id.toastText) as TextView
    textView.text = text
    toast.view = layout
    toast.show()
}

/**
 * titleRes goes into the model as imageRes and message as body. The positive and negative
 * callbacks are set on the fragment instance directly, next to the Parcelable model in the
 * arguments bundle under "KEY_DIALOG_MODEL". The dialog is shown under
 * RemoveAddressDialogFragment.TAG.
 */
fun showDialog(
    fragmentManager: FragmentManager,
    titleRes: Int,
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    neutralText: String? = null,
    footer: String? = null,
    onPositiveAction: ((Dialog) -> Unit)? = null,
    onNegativeAction: ((Dialog) -> Unit)? = null,
    listener: DialogListener? = null,
    cancelable: Boolean = true
) {

    // DialogModel has no neutral action or footer: those two are not shown.
    val data = DialogModel(
        title = title,
        imageRes = titleRes,
        body = message,
        positiveAction = positiveText,
        negativeAction = negativeText,
        isCancelable = cancelable
    )
    GeneralDialogFragment().apply {
        arguments = Bundle().apply { putParcelable("KEY_DIALOG_MODEL", data) }
        positiveListener = onPositiveAction
        negativeListener = onNegativeAction
    }.show(fragmentManager, RemoveAddressDialogFragment.TAG)
}

/**
 * Unlike showDialog, the body comes from spannedTitle and message becomes the hint of the input
 * field. The positive callback receives the dialog and the typed text through onInputConfirm. The
 * model travels in the arguments under the same "KEY_DIALOG_MODEL" key.
 */
fun showNotifyMeDialog(
    fragmentManager: FragmentManager,
    titleRes: Int? = null,
    title: String? = null,
    spannedTitle: SpannableStringBuilder? = null,
    message: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    neutralText: String? = null,
    onOptionOnePositive: ((dialog: Dialog?, inputText: String?) -> Unit)? = null,
    onNegativeAction: ((Dialog) -> Unit)? = null,
    listener: DialogListener? = null,
    cancelable: Boolean = true
) {
    val data = NotifyMeDialogModel(
        title = title,
        imageRes = titleRes,
        body = spannedTitle,
        editTextHint = message,
        positiveAction = positiveText,
        negativeAction = negativeText,
        isCancelable = cancelable
    )
    NotifyMeDialogFragment().apply {
        arguments = Bundle().apply {
            putParcelable("KEY_DIALOG_MODEL", data)
        }
        onInputConfirm = onOptionOnePositive
        negativeListener = onNegativeAction
    }.show(fragmentManager, RemoveAddressDialogFragment.TAG)
}

fun EditText.trimmedText(): String {
    return text.toString().trim()
}

/**
 * Exactly 0.0 gives "<code> 0" without a minus sign. Any other amount is prefixed with "- " and
 * formatted by formatPrice, e.g. 12.5 with "AED" gives "- AED " followed by formatPrice(12.5).
 */
fun formatSaving(savingAmount: Double, currencyCode: String?): String {
    return if (savingAmount == 0.0) {
        "$currencyCode 0"
    } else "- $currencyCode ${formatPrice(savingAmount)}"
}

/**
 * When data or savingAmount is missing, the same "<code> 0" text as a zero saving is returned.
 */
fun Cart.getSavingsText(): String {
    return data?.savingAmount?.toDouble()?.let {
        formatSaving(
            savingAmount = it,
            currencyCode = meta?.currency?.code
        )
    } ?: "${meta?.currency?.code} 0"
}

/**
 * Creates the tracker for a new key and appends it, then adds the value only if absent, so
 * repeated calls never duplicate. For example, adding ("size", "M") twice to an empty result
 * leaves one tracker holding ["M"].
 */
fun FilterResult.addSelectedValue(key: String, value: String) {
    val optionTracker = selectedItems.firstOrNull { it.key == key }
        ?: FilterSelectedItem(key = key, selectedValues = arrayListOf())

    if (!selectedItems.contains(optionTracker))
        selectedItems.add(optionTracker)
    if (!optionTracker.selectedValues.contains(value))
        optionTracker.selectedValues.add(value)
}

/**
 * Converts the whole subtree recursively, so every nested subCategory becomes a child node; a null
 * subCategories list stays null rather than becoming empty.
 */
fun SubCategory.toCategoryNode(): SubCategoryNode =
    SubCategoryNode(
        id.toString(),
        id = id,
        name = name,
        quantity = quantity,
        subCategoryChildren = subCategories?.map { it.toCategoryNode() }?.toMutableList())

/**
 * Each filter value is mapped through toSubCategory, which recurses into nested categories, so the
 * model carries the full category tree.
 */
fun Filter.toFilterModel() = FilterModel(
    title = title,
    paramKey = paramKey,
    key = key,
    subcategories = values?.map { it.toSubCategory() })

fun FilterCategory.toSubCategory(): SubCategory = SubCategory(
    id = id,
    name = name,
    categoryTitle = categoryTitle,
    quantity = quantity,
    subCategories = subCategories?.map { it.toSubCategory() },
    image = image,
    appBanner = appBanner
)

/**
 * Empties the values but keeps the tracker in selectedItems; an unknown key is ignored.
 */
fun FilterResult.clearSelectedValues(key: String) {
    val optionTracker = selectedItems.firstOrNull { it.key == key }
    optionTracker?.run { selectedValues.clear() }

}

fun CartItem.getItemColorImage(): String? {
    return options?.values?.firstOrNull { it.key == "color" }?.image
}

/**
 * Returns "" when there is no "size" option or its value is blank. Otherwise, e.g. unit "EU" and
 * value "42" give "SIZE: EU 42", and a null unit leaves two spaces between "SIZE:" and the value.
 */
fun CartItem.getSizeText(): String = options?.values?.firstOrNull { it.key == "size" }?.takeIf { !it.value.isNullOrBlank() }?.let { "SIZE: ${sizechartUnit.orEmpty()} ${it.value.orEmpty()}" }.orEmpty()

/**
 * Keeps "color" options that have values, removes duplicates by the name of their first value, and
 * takes that first value of each. The result lists the image strings first, then one null for each
 * color without an image, so its size equals the number of distinct colors. For example, three
 * colors where two have images give [img1, img2, null].
 */
fun ProductData.getUniqueColorValues(): ArrayList<String?> {
    val colorValues = mutableListOf<Value>()
    val colorList = options?.filterNotNull()?.filter {
        it.key == "color" && !it.values.isNullOrEmpty()
    }.orEmpty().distinctBy { it.values?.first()?.name }.mapNotNull { it.values?.first() }
    colorValues.addAll(colorList)
    val colorImages = colorValues.mapNotNull { it.optionValue?.image }
    val colorsWithoutImage = colorValues.filter { it.optionValue?.image == null }
    val stringValues = ArrayList<String?>()
    stringValues.addAll(colorImages)
    stringValues.addAll(colorsWithoutImage.map { it.optionValue?.image })
    return stringValues
}

/**
 * Appends ", " so that an absent building name drops out of the address line, e.g. "Tower" gives
 * "Tower, " and null gives "".
 */
fun String?.prefixComma(): String = if (isNullOrEmpty()) "" else "$this, "

fun CartItem.isValidInStock(): Boolean {
    // True only when errors is null or empty and inStock is exactly true.
    return errors.isNullOrEmpty() && inStock == true
}

fun OrderProduct.hasPositiveDiscount(): Boolean =
    (discountedPrice ?: 0.0) > 0

/**
 * Lowercases everything, then title-cases the first character, e.g. "hELLO" gives "Hello".
 */
fun String.capitalizeFirst(): String {
    return lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/**
 * Groups a digit run of at least nine digits as 3, 2, 3 and the rest, e.g. "0501234567" gives "050
 * 12 345 67"; shorter runs are left unchanged.
 */
fun String.formatPhoneNumber(): String {
    val regex = "(\\d{3})(\\d{2})(\\d{3})(\\d+)"
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    return matcher.replaceAll("$1 $2 $3 $4")
}

/**
 * Splits on "/" and returns (month, year), e.g. "08/27" gives ("08", "27"). Without a slash both
 * parts are the whole string, and null gives (null, null).
 */
fun parseExpiry(expiry: String?): Pair<String?, String?> {
    val year = expiry?.split("/")?.last()
    val month = expiry?.split("/")?.first()
    return Pair(month, year)
}

/**
 * Exact, case-sensitive comparison of iso3Code with "ARE".
 */
fun CountriesData.isUae(): Boolean = iso3Code == "ARE"

fun ProductData.getDiscountPriceOrZero(): Double = discount?.price ?: 0.0

fun OrderProduct.getDiscountedPriceOrZero(): Double = discountedPrice ?: 0.0

/**
 * Joins without spaces, e.g. ["1", "2"] gives "1,2"; an empty list gives "".
 */
fun List<String>.joinWithComma(): String = joinToString(",")

fun CartItem.hasDiscount() = discount?.price != null

/**
 * Any non-empty categoriesIds counts, whatever the filter type. With type STORES, the store list
 * counts only when it holds more than one id; with other types a single store id is enough. For
 * example, a STORES result with storeIds ["5"] and nothing else selected is inactive. Prices count
 * when they are set and not 0.0.
 */
fun FilterResult.hasActiveFilters(): Boolean = run {
    when {
        filterType == FilterType.CATEGORY && (categoriesIds?.size ?: 0) >= 1 -> true
        filterType != FilterType.CATEGORY && !categoriesIds.isNullOrEmpty() -> true
        filterType == FilterType.STORES && (storeIds?.size ?: 0) > 1 -> true
        filterType != FilterType.STORES && !storeIds.isNullOrEmpty() -> true
        !brandsIds.isNullOrEmpty() -> true
        !sizeIds.isNullOrEmpty() -> true
        !colorIds.isNullOrEmpty() -> true
        !genderIds.isNullOrEmpty() -> true
        priceFrom != null && priceFrom != 0.0 -> true
        priceTo != null && priceTo != 0.0 -> true
        optionsMap["size"] != null && optionsMap["size"].isNullOrEmpty().not() -> true
        optionsMap["color"] != null && optionsMap["color"].isNullOrEmpty().not() -> true
        // Null entries are dropped first, so an option list holding only nulls does not count as
        // active.
        hasNonEmptyOptions(optionsMap.mapValues { it.value.orEmpty().filterNotNull() }) -> true
        hasDiscountedPrice -> true
        excludeOutOfStock -> true
        else -> false
    }
}

fun hasNonEmptyOptions(optionsMap: Map<String, List<String>>): Boolean = optionsMap.values.any { it.isNotEmpty() }

/**
 * With type CATEGORY, rootId is always placed first among the categories; otherwise it is placed
 * first among the stores. For example, rootId "10" and categoriesIds ["11"] give category "10,11".
 * Values from every optionsMap entry are merged into one comma-joined option string, losing their
 * keys. A null or empty gender list, categories, stores or options are all sent as null.
 */
fun FilterResult.toFiltersRequest(plpType: String? = null): FiltersRequest {
    val categories = ArrayList<String>()
    val stores = ArrayList<String>()
    if (filterType == FilterType.CATEGORY) {
        rootId?.let { categories.add(it) }
    } else {
        rootId?.let { stores.add(it) }
    }
    categoriesIds?.let { categories.addAll(it) }
    storeIds?.let { stores.addAll(it) }
    val options = ArrayList<String>()
    for ((_, values) in optionsMap) {
        options.addAll(values.orEmpty().filterNotNull())
    }
    val fromPrice = priceFrom?.let { trimTrailingZeros(it) }
    val toPrice = priceTo?.let { trimTrailingZeros(it) }
    return FiltersRequest(
        category = if (categories.isEmpty()) null else categories.joinWithComma(),
        storeId = if (stores.isEmpty()) null else stores.joinWithComma(),
        brandId = brandsIds?.joinWithComma(),
        gender = if (genderIds?.isEmpty() != true) genderIds?.joinWithComma() else null,
        option = if (options.isEmpty()) null else options.joinWithComma(),
        plpType = plpType ?: filterType.value,
        excludeOutOfStock = excludeOutOfStock,
        hasDiscountedPrice = hasDiscountedPrice,
        fromPrice = fromPrice?.toDouble(),
        toPrice = toPrice?.toDouble()
    )
}

/**
 * Unlike toFiltersRequest, a CATEGORY rootId is sent only when no categories are selected, so
 * rootId "10" with categoriesIds ["11"] gives category "11". Each request asks for page `page`
 * with a limit of 20; the other fields are built the same way as in toFiltersRequest.
 */
fun FilterResult.toProductRequest(page: Int, plpType: String? = null): ProductRequest {
    val categories = ArrayList<String>()
    val stores = ArrayList<String>()
    if (filterType == FilterType.CATEGORY) {
        if (categoriesIds.isNullOrEmpty()) {
            rootId?.let { categories.add(it) }
        }
    } else {
        rootId?.let { stores.add(it) }
    }
    categoriesIds?.let { categories.addAll(it) }
    storeIds?.let { stores.addAll(it) }
    val options = ArrayList<String>()
    for ((_, values) in optionsMap) {
        options.addAll(values.orEmpty().filterNotNull())
    }
    val fromPrice = priceFrom?.let { trimTrailingZeros(it) }
    val toPrice = priceTo?.let { trimTrailingZeros(it) }
    val request = ProductRequest()
    request.category = if (categories.isEmpty()) null else categories.joinWithComma()
    request.storeId = if (stores.isEmpty()) null else stores.joinWithComma()
    request.page = page
    request.gender = if (genderIds?.isEmpty() != true) genderIds?.joinWithComma() else null
    request.option = if (options.isEmpty()) null else options.joinWithComma()
    request.brandId = brandsIds?.joinWithComma()
    request.plpType = plpType ?: filterType.value
    request.limit = 20
    request.excludeOutOfStock = excludeOutOfStock
    request.hasDiscountedPrice = hasDiscountedPrice
    request.fromPrice = fromPrice?.toDouble()
    request.toPrice = toPrice?.toDouble()
    return request
}

fun Address.toOrderAddress(): OrderAddress = OrderAddress(
    id = id?.toLong(),
    addressLabel = addressLabel,
    area = area,
    street = street,
    buildingName = buildingName,
    houseNumber = houseNumber,
    floorNumber = floorNumber,
    fullContactName = fullContactName,
    countryCode = countryCode,
    phoneNumber = phoneNumber,
    countryIso = countryIso,
    countryName = countryName,
    city = city,
    zipcode = zipcode,
    isDefaultShippingAddress = isDefaultShippingAddress,
    isDefaultBillingAddress = isDefaultBillingAddress
)

/**
 * Produces the label on the first line, then house number, optional building, street, area, city
 * and country, e.g. "Home\n12, Tower, Main St, Marina, Dubai, UAE". A null field is printed as
 * "null" by the string template.
 */
fun Address.formatAddress(): String {
    return "${addressLabel}\n" +
            "${houseNumber}, ${buildingName.prefixComma()}${street}, ${area}, " +
            "${city}, ${countryName}"
}

/**
 * Same layout as formatAddress but ends at the city.
 */
fun Address.formatAddressWithoutCountry(): String {
    return "${addressLabel}\n" +
            "${houseNumber}, ${buildingName.prefixComma()}${street}, ${area}, " +
            "${city}"
}

/**
 * OrderAddress counterpart of Address.formatAddress, with the same field order and separators.
 */
fun OrderAddress.formatAddress(): String {
    return "${addressLabel}\n" +
            "${houseNumber}, ${buildingName.prefixComma()}${street}, ${area}, " +
            "${city}, ${countryName}"
}

fun OrderAddress.formatAddressWithoutCountry(): String {
    return "${addressLabel}\n" +
            "${houseNumber}, ${buildingName.prefixComma()}${street}, ${area}, " +
            "${city}"
}

/**
 * True when click-and-collect is on, or when a shipping address is selected that is not the
 * default billing address and the user has not chosen the same billing address. A missing shipping
 * address, or a null flag, leaves only the click-and-collect check.
 */
fun needsBillingAddress(viewModel: CheckoutPaymentViewModel) =
    viewModel.shippingAddress.value?.let { selectedAddress ->
        selectedAddress.isDefaultBillingAddress == false &&
                viewModel.sameBillingAddress.value == false
    } == true || viewModel.clickAndCollectEnabled.value == true

fun String.nullIfBlank(): String? = takeIf { it.isNotBlank() }

// Returns true when the MM/yy expiry lies before the current month
fun String?.isExpiryInFuture(): Boolean {
    if (this == null) return false
    val expiryDate = parseExpiry(this)
    val expiryMonth = expiryDate.first
    val expiryYear = expiryDate.second

    // Today's date is formatted as MM/yy in English and split the same way as the card expiry.
    // Year and month are then compared as strings, e.g. expiry "01/25" against today's "03/25" has
    // the same year and "01" < "03", so the result is true. Any missing part gives false.
    val sdf = SimpleDateFormat("MM/yy", Locale.ENGLISH)
    val currentDate = Date()
    val formattedDate = sdf.format(currentDate)

    val currentExpiry = parseExpiry(formattedDate)

    val currentMonth = currentExpiry.first
    val currentYear = currentExpiry.second

    return if (expiryYear != null && currentYear != null && currentMonth != null && expiryMonth != null) {
        expiryYear < currentYear || (expiryYear == currentYear && expiryMonth < currentMonth)
    } else {
        false
    }
}

/**
 * A null card or a null expiry reaches isExpiryInFuture as null, which returns false.
 */
fun Card?.isCardValid() = this?.expiry.isExpiryInFuture()

/**
 * isPriceUponRequest must be exactly false; null counts as true here. This is the same condition
 * as hasDiscountedPriceShown.
 */
fun ProductData.hasDiscountedPriceVisible() = discount?.price != null && isPriceUponRequest == false

fun ProductData.isInWishlist() = inWishlist == true

fun ProductData.hasDiscountedPriceShown() = isPriceUponRequest == false && discount?.price != null

/**
 * Because getUniqueColorValues keeps a null for each color without an image, a product whose
 * colors have no images still reports color variants.
 */
fun ProductData.hasColorVariants() = getUniqueColorValues().isNotEmpty()

fun formatPriceWithCurrency(price: String, currency: String): String {
    return "$price $currency"
}

/**
 * The discount price is reported only when it is above 0, otherwise the regular price. Null
 * category names become "".
 */
fun ProductData.toEcommerceItem(): EcommerceItem = EcommerceItem(
    itemId = sku,
    itemName = name,
    categories = categories?.map { it?.name ?: "" }?.toCollection(ArrayList()),
    brand = storeName,
    itemPrice = if ((discount?.price ?: 0.0) > 0) discount?.price else price,
    tenantCode = tCode
)

fun ProductTracking.toEcommerceItem(): EcommerceItem = EcommerceItem(
    itemId = sku,
    itemName = name,
    categories = categories?.map { it.name ?: "" }?.toCollection(ArrayList()),
    brand = store?.name,
    itemPrice = if ((discount?.price ?: 0.0) > 0) discount?.price else price,
    tenantCode = store?.tCode
)

/**
 * Converts each tracking entry in order through ProductTracking.toEcommerceItem into a new
 * ArrayList; an empty list gives an empty result.
 */
fun List<ProductTracking>.toEcommerceItems(): ArrayList<EcommerceItem> {
    return map { it.toEcommerceItem() }.toCollection(ArrayList<EcommerceItem>())
}
