/*
 * Binds the cart screen's views to three variables (the empty-state flag, the cart data and the
 * view model) and to the view model's message LiveData. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits in one locked
 * step and updates only the view groups whose mask overlaps them. Clicks on the checkout button,
 * the remove icon and the empty-state label go through PositionClickListener into onPositionClick,
 * which posts events to the view model or calls loadCart on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;
import com.dranotix.calnedex.sdk.data.model.cart.CartData;

import java.util.Collection;
import java.util.List;

import app.cart.ui.CartEvent;
import app.cart.ui.CartViewModel;
import app.cart.ui.NullToEmptyString;
import app.core.binding.ViewBindingAdaptersKt;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

public class CartBinding2 extends CartBinding implements PositionClickListener.ClickCallback {

    /**
     * Places four views that are looked up by id into slots 14 to 17 of the array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and cleared under this object's lock: 1 message LiveData, 2
     * empty-state flag, 4 cart, 8 view model, 16 everything. It starts at -1, but invalidateAll in
     * the constructor replaces it with 16 before any binding pass.
     */
    public long mDirtyFlags;
    @NonNull
    public final AppCompatTextView subtotalLabel;
    @NonNull
    public final AppCompatTextView emptyMessageLabel;
    @NonNull
    public final AppCompatTextView titleLabel;
    /**
     * Each of the three click listeners carries a fixed id and calls back into onPositionClick;
     * executeBindings attaches them only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener onClearClickListener;
    @Nullable
    public final View.OnClickListener onCheckoutClickListener;
    @Nullable
    public final View.OnClickListener onBackClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPaymentMethodsLogos, 14);
        sViewsWithIds.put(R.id.layoutTimeDelivery, 15);
        sViewsWithIds.put(R.id.animation_view, 16);
        sViewsWithIds.put(R.id.layoutCheckout, 17);
    }

    public CartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 18 views from the inflated tree into one array; the private constructor casts
        // each slot by index, so slot numbers and view types must stay in step with that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // The views are mapped once and handed over, as the super call has to come first.
    private CartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed fields: the message LiveData at local field 0, which
        // updateLiveDataRegistration and onFieldChange both use.
        super(bindingComponent, root, 1,
                (ImageView) bindings[16],
                (MaterialButton) bindings[13],
                (MafToolbar) bindings[1],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[17],
                (View) bindings[14],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[15],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[5],
                (MaterialTextView) bindings[7],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[12]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.checkoutButton.setTag(null);
        this.toolbar.setTag(null);
        this.removeIcon.setTag(null);
        this.editIcon.setTag(null);
        this.summaryLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.subtotalLabel = (AppCompatTextView) bindings[11];
        this.subtotalLabel.setTag(null);
        this.emptyMessageLabel = (AppCompatTextView) bindings[6];
        this.emptyMessageLabel.setTag(null);
        this.titleLabel = (AppCompatTextView) bindings[9];
        this.titleLabel.setTag(null);
        this.cartList.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        this.discountText.setTag(null);
        this.deliveryText.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view
        // later.
        this.setRootTag(root);
        // The ids given here are the cases of onPositionClick, so changing one means changing its
        // case.
        this.onClearClickListener = new PositionClickListener(this, 2);
        this.onCheckoutClickListener = new PositionClickListener(this, 3);
        this.onBackClickListener = new PositionClickListener(this, 1);
        // Forces one full pass: bit 16 meets every mask in executeBindings, so the first bind sets
        // the listeners, the toolbar title and all values.
        this.invalidateAll();
    }

    // Dispatches clicks by listener id: 1 empty-state label, 2 remove icon, 3 checkout button.
    @Override
    public final void onPositionClick(int sourceId, View view) {
        switch (sourceId) {
            // Empty-state label: posts CartLoadingEvent through postValue, which may be called
            // from any thread. With no view model bound, the click does nothing.
            case 1:
                CartViewModel cartViewModel = this.viewModel;
                if (cartViewModel != null) {
                    cartViewModel.getCartEvents().postValue(CartEvent.CartLoadingEvent.INSTANCE);
                }
                break;
            // Remove icon: sets refreshing on the view model first, then posts DismissEvent.
            case 2:
                CartViewModel cartViewModel3 = this.viewModel;
                if (cartViewModel3 != null) {
                    cartViewModel3.setRefreshing(true);
                    cartViewModel3.getCartEvents().postValue(CartEvent.DismissEvent.INSTANCE);
                }
                break;
            case 3:
                CartViewModel cartViewModel2 = this.viewModel;
                if (cartViewModel2 != null) {
                    Cart cart = cartViewModel2.getCartData().getValue();
                    CartData data;
                    boolean canCheckout;
                    // Checkout counts as allowed only when getCanCheckout() equals Boolean.TRUE. A
                    // null cart, null data or null flag all count as not allowed.
                    if (cart != null && (data = cart.getData()) != null) {
                        canCheckout = kotlin.jvm.internal.Intrinsics.areEqual(data.getCanCheckout(), Boolean.TRUE);
                    } else {
                        canCheckout = false;
                    }

                    // When allowed, the click sets initial-load on the view model and calls
                    // loadCart; it posts no event.
                    if (canCheckout) {
                        cartViewModel2.setInitialLoad(true);
                        cartViewModel2.loadCart();
                    } else {
                        Cart blockedCart = cartViewModel2.getCartData().getValue();
                        CartData blockedData;
                        boolean checkoutBlocked;
                        // A null flag is neither TRUE nor FALSE, so that case is not treated as
                        // blocked and the click posts nothing.
                        if (blockedCart != null && (blockedData = blockedCart.getData()) != null) {
                            checkoutBlocked = kotlin.jvm.internal.Intrinsics.areEqual(blockedData.getCanCheckout(), Boolean.FALSE);
                        } else {
                            checkoutBlocked = false;
                        }

                        if (checkoutBlocked) {
                            Cart errorCart = cartViewModel2.getCartData().getValue();
                            CartData errorData;
                            Collection errors;
                            if (errorCart != null && (errorData = errorCart.getData()) != null) {
                                errors = errorData.getErrors();
                            } else {
                                errors = null;
                            }

                            // Only a non-empty error list raises an event. A blocked cart whose
                            // error list is null or empty produces no feedback.
                            if (!(errors == null || errors.isEmpty())) {
                                MutableLiveData cartEvents = cartViewModel2.getCartEvents();
                                // Each step rereads getCartData().getValue(), so the message is
                                // built from whatever cart the LiveData holds at this moment.
                                Cart messageCart = cartViewModel2.getCartData().getValue();
                                CartData messageData;
                                List<String> errorList;
                                String message;
                                if (messageCart != null && (messageData = messageCart.getData()) != null
                                        && (errorList = messageData.getErrors()) != null) {
                                    // Joins every error with ", " and no limit (-1), passing each
                                    // entry through NullToEmptyString. For errors "A" and "B" the
                                    // posted message is "A, B".
                                    message = kotlin.collections.CollectionsKt.joinToString(errorList, ", ", "", "", -1, "...", NullToEmptyString.INSTANCE);
                                } else {
                                    message = "";
                                }
                                cartEvents.postValue(new CartEvent.ShowGeneralErrorEvent(message));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter that runs during this pass keeps its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean showEmptyState = this.showEmptyState;
        CartData cart = this.cart;
        CartViewModel viewModel = this.viewModel;
        // 0x12 is the empty-state bit plus the full-rebind bit.
        long emptyStateDirty = dirtyFlags & 0x12L;
        int contentVisibility;
        int emptyVisibility;
        if (emptyStateDirty != 0L) {
            boolean isEmpty = ViewDataBinding.safeUnbox(showEmptyState);
            if (emptyStateDirty != 0L) {
                long flags;
                long extraFlag;
                if (isEmpty) {
                    flags = dirtyFlags | 0x40L;
                    extraFlag = 256L;
                } else {
                    flags = dirtyFlags | 0x20L;
                    extraFlag = 128L;
                }
                dirtyFlags = flags | extraFlag;
            }

            // The empty state and the content always get opposite values here.
            contentVisibility = View.GONE;
            if (isEmpty) {
                emptyVisibility = View.VISIBLE;
            } else {
                emptyVisibility = View.GONE;
            }
            if (!isEmpty) {
                contentVisibility = View.VISIBLE;
            }
        } else {
            // When the flag is not dirty these values are never applied, because the visibility
            // block below checks the same 0x12 mask.
            contentVisibility = View.VISIBLE;
            emptyVisibility = View.VISIBLE;
        }

        // 0x14 is the cart bit or a full rebind.
        long cartDirty = 0x14L & dirtyFlags;
        Double total;
        String cartCountText;
        boolean hasItems;
        if (cartDirty != 0L) {
            Long cartCount;
            if (cart != null) {
                cartCount = cart.getCartCount();
                total = cart.getTotal();
            } else {
                total = null;
                cartCount = null;
            }
            cartCountText = cartCount != null ? cartCount.toString() : null;
            // safeUnbox turns a null count into 0, so a missing cart or count disables checkout. A
            // count of 3 gives the text "3" and an enabled button.
            hasItems = ViewDataBinding.safeUnbox(cartCount) != 0L;
        } else {
            hasItems = false;
            total = null;
            cartCountText = null;
        }

        // 0x19 covers a message LiveData change, a new view model or a full rebind; each of these
        // needs the message re-read.
        long messageDirty = dirtyFlags & 0x19L;
        String messageText;
        if (messageDirty != 0L) {
            LiveData messageLiveData;
            if (viewModel != null) {
                messageLiveData = viewModel.getMessageText();
            } else {
                messageLiveData = null;
            }

            // Observes the current view model's message LiveData as local field 0. A different
            // LiveData, or null, replaces or drops the previous observation, and later changes
            // arrive through onFieldChange.
            this.updateLiveDataRegistration(0, messageLiveData);
            if (messageLiveData != null) {
                messageText = (String) messageLiveData.getValue();
            } else {
                messageText = null;
            }
        } else {
            messageText = null;
        }

        if (cartDirty != 0L) {
            this.checkoutButton.setEnabled(hasItems);
            TextViewBindingAdapter.setText(this.discountText, cartCountText);
            // Passes the cart total with the "AED" currency string; a null cart passes a null
            // total.
            ViewBindingAdaptersKt.setPriceOrUponRequestText(this.deliveryText, "AED", total, false, null);
        }

        // Only a full rebind sets the listeners and the toolbar title, since neither depends on
        // the three variables.
        if ((0x10L & dirtyFlags) != 0L) {
            this.checkoutButton.setOnClickListener(this.onCheckoutClickListener);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_my_bag);
            this.removeIcon.setOnClickListener(this.onClearClickListener);
            this.emptyMessageLabel.setOnClickListener(this.onBackClickListener);
        }

        // Views fed emptyVisibility show in the empty state and views fed contentVisibility show
        // otherwise. A null showEmptyState unboxes to false, so the content shows.
        if ((dirtyFlags & 0x12L) != 0L) {
            this.editIcon.setVisibility(emptyVisibility);
            this.divider.setVisibility(contentVisibility);
            this.subtotalLabel.setVisibility(contentVisibility);
            this.emptyMessageLabel.setVisibility(emptyVisibility);
            this.titleLabel.setVisibility(contentVisibility);
            this.cartList.setVisibility(contentVisibility);
            this.subtotalText.setVisibility(emptyVisibility);
            this.discountText.setVisibility(contentVisibility);
            this.deliveryText.setVisibility(contentVisibility);
        }

        if (messageDirty != 0L) {
            TextViewBindingAdapter.setText(this.totalText, messageText);
        }
    }

    @Override
    public void setCartData(@Nullable CartData cart) {
        this.cart = cart;
        synchronized (this) {
            // Bit 4 feeds only the 0x14 mask. The 18 passed below is the same id that setVariable
            // maps to this setter.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit waits, including bit 1 from a message change not yet bound.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setEmptyState(@Nullable Boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops the other bits; this is enough because bit 16
            // already meets every mask.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 enters only the 0x19 mask, so a new view model re-reads the message. Click
            // handling reads this.viewModel at click time instead.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the message LiveData, the only observed field; any other id reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        // fieldId 0 means the whole value changed. Only then is bit 1 set and true returned, so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids match the ones the setters notify: 64 empty state, 18 cart, 172 view model. Any
        // other id returns false, so the caller knows the variable was not handled.
        if (64 == variableId) {
            this.setEmptyState((Boolean) value);
        } else if (18 == variableId) {
            this.setCartData((CartData) value);
        } else {
            if (172 != variableId) {
                return false;
            }
            this.setViewModel((CartViewModel) value);
        }
        return true;
    }
}
