/*
 * Binds one cart row on the checkout payment screen with Android data binding. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings then reads and clears those
 * bits under a lock and refreshes only the views those bits affect. The quantity variable serves
 * as an index into the view model's payloadItems, both for the quantity label and for the row
 * click. A row click posts a product-details navigation event.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.checkout.ui.CheckoutEvent
import app.checkout.ui.CheckoutPaymentViewModel
import app.common3.hasDiscount
import app.core.binding.ViewBindingAdaptersKt.setPriceOrUponRequestText
import app.core.binding.ViewBindingAdaptersKt.setStrikeThrough
import app.core.binding.ViewBindingAdaptersKt.setTypeFace
import app.ui.listeners2.PositionClickListener
import app.util.MiscHelpersKt
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.CartItem

/**
 * Takes the array filled by mapBindings: slots 1 to 6 feed the parent's image, text and separator
 * views, and slot 0 is the root layout.
 */
class CartItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CartItemBinding(bindingComponent, root, 0,
    bindings[1] as AppCompatImageView,
    bindings[4] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[3] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[6] as View
), PositionClickListener.ClickCallback {

    // the view bindings are mapped once and shared by the super call and the fields below
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds
        )
    )

    // fields

    private var dirtyFlags: Long = -1L

    // views
    private val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    /**
     * This binding is the callback, and 1 is the id passed with it. onPositionClick ignores the
     * position it receives, so the id does not choose the item.
     */
    @Nullable
    private val clickListener: View.OnClickListener = PositionClickListener(this, 1)

    companion object {
        @Nullable
        val sViewsWithIds = SparseIntArray().apply {
            // Maps the separator's view ID to slot 6 of the seven slots mapBindings fills, and the
            // super call casts that slot to View.
            put(
                R.id.viewSeparator, 6
            )
        }
    }

    /**
     * Clears the tags left on the views after mapping and links the root to this binding.
     */
    init {
        this.imageView.tag = null
        this.rootLayout.tag = null
        this.nameText.tag = null
        this.priceText.tag = null
        this.totalText.tag = null
        this.quantityText.tag = null
        setRootTag(root)
        // Replaces the initial -1 flags with bit 8. Every mask tested in executeBindings includes
        // bit 8, so the first pass fills every view.
        invalidateAll()
    }

    override fun onPositionClick(position: Int, view: View) {
        val quantity = this.quantity
        val viewModel = this.viewModel
        if (viewModel != null) {
            // A null quantity throws here when a view model is set, and the payload entry at that
            // index must be a CartItem or the cast fails.
            val itemIndex: Int = quantity!!
            val data = viewModel.payloadItems?.get(itemIndex) as CartItem
            viewModel.paymentEvent.postValue(CheckoutEvent.NavigateToProductDetails(data.productId))
        }
    }


    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so a setter running during binding
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val quantity: Int? = this.quantity
        val orderItem: CartItem? = this.cartItem
        val viewModel: CheckoutPaymentViewModel? = this.viewModel
        var quantityLabel: String? = null

        // 0xd is quantity (1), view model (4) and invalidate-all (8). A null quantity unboxes to
        // 0, so the label then comes from payloadItems[0]. With quantity 2, it comes from the
        // quantity of payloadItems[2].
        if ((dirtyFlags and 0xdL) != 0L) {
            val quantity = ViewDataBinding.safeUnbox(quantity)
            quantityLabel =
                if (viewModel != null) MiscHelpersKt.newBuilderWithChar('x').append((viewModel.payloadItems?.get(quantity) as CartItem).quantity).toString() else null
        }


        var listingResponseDataStoreName: String? = null
        var dataPrice: Double? = null
        var discountedPrice: Double? = null

        var dataTitle: String? = null
        var hasDiscount: Boolean? = null
        var textColor: Int? = null
        var typeFace: String? = null
        var discountVisibility: Int? = null
        // 10 is cart item (2) plus invalidate-all (8). A null cart item leaves every field null,
        // and a null hasDiscount counts as no discount.
        if ((dirtyFlags and 10L) != 0L) {

            if (orderItem != null) {
                listingResponseDataStoreName = orderItem.image
                dataPrice = orderItem.price
                dataTitle = orderItem.title
                discountedPrice = orderItem.discountedPrice


            }
            hasDiscount =
                orderItem?.hasDiscount()

            if ((dirtyFlags and 10L) != 0L) {
                if (hasDiscount == true) {
                    dirtyFlags = dirtyFlags or 32L or 128L or 512L
                } else {
                    dirtyFlags = dirtyFlags or 16L or 64L or 256L
                }
                // With a discount, the total uses the filter title colour, normal weight and
                // strike-through, and nameText shows the discounted price. Without one, the total
                // is white and bold, and nameText is gone.
                textColor = ViewDataBinding.getColorFromResource(
                    this.totalText,
                    if (hasDiscount == true) R.color.filterTitleText else R.color.theme_white
                )
                typeFace = if (hasDiscount == true) "normal" else "bold"
                discountVisibility = if (hasDiscount == true) View.VISIBLE else View.GONE
            }


        }
        if ((dirtyFlags and 10L) != 0L) {
            val drawable: Drawable? = AppCompatResources.getDrawable(this.imageView.context, R.drawable.ic_placeholder)
            MiscHelpersKt.setDrawableWithFallback(this.imageView, R.drawable.ic_placeholder, this.imageView, listingResponseDataStoreName, drawable)

            this.nameText.visibility = discountVisibility ?: 0

            setPriceOrUponRequestText(this.nameText, "AED", discountedPrice, false, null)

            // priceText shows the item title.
            TextViewBindingAdapter.setText(this.priceText, dataTitle)

            setStrikeThrough(this.totalText, hasDiscount ?: false)

            setTypeFace(this.totalText, typeFace ?: "")

            this.totalText.setTextColor(textColor ?: 0x0)

            // totalText always shows the undiscounted price.
            setPriceOrUponRequestText(this.totalText, "AED", dataPrice, false, null)
        }

        // Only bit 8 sets the listener, so it is attached after invalidateAll, not on each
        // variable change.
        if ((dirtyFlags and 8L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener)

        }
        // 13 is the same set of bits as the label computation, so the label is set exactly when it
        // was recomputed. With no view model, it is cleared to null.
        if ((dirtyFlags and 13L) != 0L) {

            TextViewBindingAdapter.setText(this.quantityText, quantityLabel)

        }


    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the pending bits, because bit 8 alone already refreshes
            // every view.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true

        }
        return false
    }

    // variable ids: 172 = viewModel, 111 = cartItem, 108 = quantity
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        // Any other id returns false and leaves the binding unchanged.
        var variableSet = true
        if (172 == variableId) {
            setViewModel(variable as CheckoutPaymentViewModel?)
        } else if (111 == variableId) {
            setCartItem(variable as CartItem?)
        } else if (108 == variableId) {
            setQuantity(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The setters set bits 1, 2 and 4. Calls made before the pending pass runs OR together, so
     * they are handled in one executeBindings pass.
     */
    override fun setQuantity(quantity: Int?) {
        this.mQuantity = quantity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(108)
        super.requestRebind()
    }


    override fun setCartItem(orderItem: CartItem?) {
        this.mCartItem = orderItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    override fun setViewModel(@Nullable viewModel: CheckoutPaymentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(172)
        super.requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never request a rebind.
     */
    override fun onFieldChange(id: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }


}
