/*
 * Drives a return-order screen from its view model. executeBindings formats the return button text
 * from the selected count and the privacy message from the return order's store name. It enables
 * the primary button only when something is selected and canSubmit holds. Four things are observed
 * in fixed slots: selectedCount, returnOrder, the current ReturnOrderData value and canSubmit;
 * onFieldChange turns a change in slot n into dirty bit 1 << n. setPaymentOptions sets 0x10,
 * invalidateAll sets 0x20, and each view write is gated by a mask of the bits it depends on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData;
import app.core.binding.ViewBindingAdaptersKt;
import app.payments.handlers.ReturnOrderEvent;
import app.payments.handlers.ReturnOrderViewModel;
import app.ui.listeners2.PositionClickListener;

/**
 * Binds a ReturnOrderViewModel, kept in paymentOptions, to the return button's text and enabled
 * state, the privacy message, and three click actions that post ReturnOrderEvents.
 */
public class ReturnOrderBinding2 extends PaymentOptionsBinding implements app.ui.listeners2.PositionClickListener.ClickCallback {

    /**
     * Puts the info image in slot 5 of the six-slot array, so it is found by id. No binding here
     * ever changes it.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.imageInfo, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;
    @Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    public final android.view.View.OnClickListener textClickListener;

    /**
     * mapBindings fills a six-element array, which the private constructor casts into the buttons,
     * the image, the message text and the root.
     */
    public ReturnOrderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    /**
     * Passes 4 as the observed-field count, which matches slots 0 to 3 used by the registration
     * calls in executeBindings.
     */
    private ReturnOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.dranotix.malls.commons.ui_components.MafSecondaryButton) bindings[3], (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[2]
                , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[4], (android.widget.ImageView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[1]);
        this.secondaryButton.setTag(null);
        this.textButton.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new PositionClickListener(this, 2);
        // These ids select the branch in onPositionClick: 1 is the text button opening the policy, 2
        // the secondary button cancelling, 3 the primary button showing the summary.
        this.primaryClickListener = new PositionClickListener(this, 3);
        this.textClickListener = new PositionClickListener(this, 1);
        // Sets only 0x20. Every recompute mask includes 0x20, so the first pass attaches the
        // listeners and computes every text and the enabled state.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int switcheurizedViewId, android.view.View view) {
            switch(switcheurizedViewId) {
                case 1: {
                    ReturnOrderViewModel viewModel = paymentOptions;
                    if (viewModel != null) {
                        // The policy event needs a store id, so nothing is posted if the return
                        // order or its store id is missing. The store name may still be null.
                        ReturnOrderData returnOrder = viewModel.returnOrder.getValue();
                        if (returnOrder != null) {
                            Number storeId = returnOrder.getStoreId();
                            if (storeId != null) {
                                long storeIdValue = storeId.longValue();
                                ReturnOrderData currentReturnOrder = viewModel.returnOrder.getValue();
                                viewModel.events.postValue(new ReturnOrderEvent.ShowPolicy(storeIdValue,
                                        currentReturnOrder != null ? currentReturnOrder.getStoreName() : null));
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    ReturnOrderViewModel viewModel = paymentOptions;
                    if (viewModel != null) {
                        // Reset carries no data, so it is posted whenever the view model exists.
                        viewModel.events.postValue(new ReturnOrderEvent.Reset());
                    }
                    break;
                }
                case 3: {
                    ReturnOrderViewModel viewModel = paymentOptions;
                    if (viewModel != null) {
                        ReturnOrderData returnOrder = viewModel.returnOrder.getValue();
                        if (returnOrder != null) {
                            // The summary event carries the ReturnOrderData object held at click
                            // time. With no return order, nothing is posted.
                            viewModel.events.postValue(new ReturnOrderEvent.ShowSummary(returnOrder));
                        }
                    }
                    break;
                }
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass that recomputes a value re-registers its slot. Replacing the view model or one
        // of its LiveData fields therefore moves the observer to the new object.
        ReturnOrderViewModel viewModel = paymentOptions;
        boolean primaryButtonEnabled = false;
        boolean hasSelection;
        String returnButtonText;
        String privacyMessageText;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 covers selectedCount (0x1), canSubmit (0x8), the view model (0x10) and
            // invalidateAll (0x20). canSubmit is included because the enabled state below depends
            // on the hasSelection value computed here.
            long selectedCountFlags = dirtyFlags & 0x39L;
            if (selectedCountFlags != 0) {
                LiveData<Integer> viewModelSelectedCount = null;
                if (viewModel != null) {
                    viewModelSelectedCount = viewModel.selectedCount;
                }
                updateLiveDataRegistration(0, viewModelSelectedCount);

                Integer selectedCountGetValue = null;
                if (viewModelSelectedCount != null) {
                    selectedCountGetValue = viewModelSelectedCount.getValue();
                }
                // A null count unboxes to 0, so a missing count means no selection. A count of 3
                // sets 0x80, which lets canSubmit be read below. A count of 0 sets 0x40, and the
                // button ends up disabled.
                hasSelection = ViewDataBinding.safeUnbox(selectedCountGetValue) > 0;
                if (selectedCountFlags != 0) {
                    if (hasSelection) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // The count goes to the resource format string as a boxed Integer, possibly
                    // null. The mask 0x31 leaves out 0x8 because canSubmit does not affect this
                    // text.
                    returnButtonText = String.format(primaryButton.getResources().getString(R.string.calnedex_returnOrder_return), selectedCountGetValue);
                } else {
                    returnButtonText = null;
                }
            } else {
                hasSelection = false;
                returnButtonText = null;
            }
            // 0x36 covers a new returnOrder value (0x2), a change inside the ReturnOrderData
            // object (0x4), a new view model (0x10) and invalidateAll (0x20).
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<ReturnOrderData> viewModelReturnOrder = null;
                if (viewModel != null) {
                    viewModelReturnOrder = viewModel.returnOrder;
                }
                updateLiveDataRegistration(1, viewModelReturnOrder);

                ReturnOrderData returnOrderValue = null;
                if (viewModelReturnOrder != null) {
                    returnOrderValue = viewModelReturnOrder.getValue();
                }
                // Registers the ReturnOrderData object itself in slot 2. A change it reports with
                // field id 0 then sets 0x4 and reformats the message.
                updateRegistration(2, returnOrderValue);
                String storeName = returnOrderValue != null ? returnOrderValue.getStoreName() : null;
                privacyMessageText = String.format(messageText.getResources().getString(R.string.calnedex_returnOrder_privacy_message), storeName);
            } else {
                privacyMessageText = null;
            }
        } else {
            hasSelection = false;
            returnButtonText = null;
            privacyMessageText = null;
        }
        boolean canSubmit;
        // canSubmit is read, and its slot re-registered, only when the count is above zero. With
        // no selection, slot 3 is left as it was on this pass.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData<Boolean> viewModelCanSubmit = null;
            if (viewModel != null) {
                viewModelCanSubmit = viewModel.canSubmit;
            }
            updateLiveDataRegistration(3, viewModelCanSubmit);
            canSubmit = ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
        } else {
            canSubmit = false;
        }
        // the primary button is enabled only with a selection and when submitting is allowed
        long enabledFlags = dirtyFlags & 0x39L;
        // With a count of 2, canSubmit true gives an enabled button and canSubmit false gives a
        // disabled one. A count of 0 always gives a disabled button.
        if (enabledFlags != 0 && hasSelection) {
            primaryButtonEnabled = canSubmit;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are final fields, so they are attached only on passes that carry 0x20.
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.textButton.setOnClickListener(this.textClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
        }
        if (enabledFlags != 0) {
            // The binding adapter and setEnabled both receive the same value.
            ViewBindingAdaptersKt.setViewEnabled(this.primaryButton, primaryButtonEnabled);
            this.primaryButton.setEnabled(primaryButtonEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, returnButtonText);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, privacyMessageText);
        }
    }

    @Override
    public void setPaymentOptions(@Nullable ReturnOrderViewModel paymentOptions) {
        this.paymentOptions = paymentOptions;
        synchronized(this) {
            // 0x10 is part of every recompute mask. A new view model therefore refreshes both
            // texts, the enabled state and all observer registrations.
            mDirtyFlags |= 0x10L;
        }
        // Uses id 172, the same id that setVariable accepts.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops pending bits. Nothing is lost, because 0x20
            // alone triggers every recompute and the listener attach.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its dirty bit: 0 selectedCount to 0x1, 1 returnOrder to 0x2, 2 the
        // ReturnOrderData to 0x4, 3 canSubmit to 0x8. Only field id 0 marks the binding dirty; any
        // other field id or slot returns false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData canSubmit = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                ReturnOrderData returnOrderValue = (ReturnOrderData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData returnOrder = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData selectedCount = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only id 172 is accepted. Other ids return false and leave the view model unchanged.
        if (172 == variableId) {
            setPaymentOptions((ReturnOrderViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
