/*
 * Fills an order-summary screen from an OrderSummaryViewModel. A status handler supplies an icon,
 * a title, a subtitle and two message resource ids, and the order summary supplies the order uuid
 * and user email that are formatted into those messages. setViewModel and the LiveData callbacks
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears those bits, derives extra branch bits, then writes only the views whose inputs changed.
 * Both LiveData fields are registered during a pass, so later value changes return through
 * onFieldChange as bits 0x1 and 0x2.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.local.OrderSummary;
import app.checkout.summary.OrderStatusDisplay;
import app.checkout.summary.OrderStatusHandler;
import app.checkout.summary.OrderStatusMessage;
import app.checkout.summary.OrderSummaryViewModel;
import app.core.binding.ViewBindingAdaptersKt;

public class OrderSummaryBinding9 extends DetailToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // These ids are only looked up, never bound, and they fill slots 6 to 9 of the 10
        // requested below. Slot 0 is the root and slots 1 to 5 are the views whose tags the
        // constructor clears.
        sViewIds.put(R.id.guidelineStart, 6);
        sViewIds.put(R.id.guidelineEnd, 7);
        sViewIds.put(R.id.imageCover, 8);
        sViewIds.put(R.id.viewGradient, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderSummaryBinding9(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private OrderSummaryBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observed slots: slot 0 holds orderSummary and slot 1
        // holds orderStatusHandler, matching the onFieldChange switch.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xf and 0xe masks, so the next pass recomputes every
                // bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 172 is accepted, and any other id returns false.
        boolean variableSet = true;
        // 172: viewModel
        if (172 == variableId) {
            setViewModel((app.checkout.summary.OrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.checkout.summary.OrderSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model refreshes the icon, toolbar title,
            // description and both message texts. Its LiveData fields are registered during that
            // pass, not here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and a
        // true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderSummary((androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.OrderSummary>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderStatusHandler((androidx.lifecycle.MutableLiveData<app.checkout.summary.OrderStatusHandler>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderSummary(androidx.lifecycle.MutableLiveData<com.dranotix.malls.features.calnedex.data.model.local.OrderSummary> ViewModelOrderSummary, int fieldId) {
        // Field id 0 signals that the whole LiveData value changed. 0x1 lies only inside 0xf, so
        // this refreshes the two message texts but not the icon, toolbar or description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatusHandler(androidx.lifecycle.MutableLiveData<app.checkout.summary.OrderStatusHandler> ViewModelOrderStatusHandler, int fieldId) {
        // 0x2 lies in both 0xe and 0xf, so a new status handler refreshes every bound view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a setter or callback
        // during this pass survive and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final OrderSummaryViewModel viewModel = this.mViewModel;
        OrderStatusMessage statusMessage;
        boolean hasFirstMessage;
        int displayIcon;
        int displaySubtitle;
        boolean hasSubtitle;
        int firstMessage;
        int displayTitle;
        boolean hasTitle;
        // The handler is read even when only the summary changed, because both message texts
        // depend on firstMessage.
        if ((dirtyFlags & 0xfL) != 0L) {
            LiveData viewModelOrderStatusHandler;
            if (viewModel != null) {
                viewModelOrderStatusHandler = viewModel.orderStatusHandler;
            }
            else {
                viewModelOrderStatusHandler = null;
            }
            // Registering slot 1 on each pass moves observation to whichever LiveData the current
            // view model holds, or to none when the view model is null.
            updateLiveDataRegistration(1, viewModelOrderStatusHandler);
            OrderStatusHandler handler;
            if (viewModelOrderStatusHandler != null) {
                handler = (OrderStatusHandler) viewModelOrderStatusHandler.getValue();
            }
            else {
                handler = null;
            }
            if (handler != null) {
                statusMessage = handler.getMessage();
            }
            else {
                statusMessage = null;
            }
            if (statusMessage != null) {
                firstMessage = statusMessage.getFirstMessage();
            }
            else {
                firstMessage = 0;
            }
            // An id of 0 means there is no message. For example, with no handler firstMessage
            // stays 0, so hasFirstMessage is false.
            hasFirstMessage = firstMessage > 0;
            if ((dirtyFlags & 0xfL) != 0L) {
                // 0x80 and 0x800 mark that the email and uuid messages must be formatted, and 0x40
                // and 0x400 that they are skipped. A positive firstMessage therefore enables the
                // summary block below.
                if (hasFirstMessage) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }
            }
            // Mask 0xe leaves out the orderSummary bit, so a summary-only change skips this block
            // and leaves the icon, title and subtitle alone.
            if ((dirtyFlags & 0xeL) != 0L) {
                OrderStatusDisplay display;
                if (handler != null) {
                    display = handler.getDisplay();
                }
                else {
                    display = null;
                }
                if (display != null) {
                    displayIcon = display.getIcon();
                    displayTitle = display.getTitle();
                    displaySubtitle = display.getSubtitle();
                }
                else {
                    displaySubtitle = 0;
                    displayIcon = 0;
                    displayTitle = 0;
                }
                hasTitle = displayTitle > 0;
                hasSubtitle = displaySubtitle > 0;
                if ((dirtyFlags & 0xeL) != 0L) {
                    // 0x200 and 0x20 mark that the title and subtitle strings must be loaded, and
                    // 0x100 and 0x10 that they fall back to empty text.
                    if (hasTitle) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            else {
                // These defaults never reach a view, because the views that read them are updated
                // under the same 0xe mask, which is clear on this path.
                displaySubtitle = 0;
                displayTitle = 0;
                hasTitle = false;
                displayIcon = 0;
                hasSubtitle = false;
            }
        }
        else {
            statusMessage = null;
            displaySubtitle = 0;
            firstMessage = 0;
            displayTitle = 0;
            hasTitle = false;
            hasFirstMessage = false;
            displayIcon = 0;
            hasSubtitle = false;
        }
        String orderUuidMessage;
        String userEmail;
        // The summary is read only when a first message exists, since both formatted texts need
        // it. Slot 0 is registered only on this path.
        if ((dirtyFlags & 0x880L) != 0L) {
            LiveData viewModelOrderSummary;
            if (viewModel != null) {
                viewModelOrderSummary = viewModel.orderSummary;
            }
            else {
                viewModelOrderSummary = null;
            }
            updateLiveDataRegistration(0, viewModelOrderSummary);
            OrderSummary orderSummary;
            if (viewModelOrderSummary != null) {
                orderSummary = (OrderSummary) viewModelOrderSummary.getValue();
            }
            else {
                orderSummary = null;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                String orderUuid = orderSummary != null ? orderSummary.getOrderUuid() : null;
                // The order uuid is substituted as the format argument of the firstMessage
                // resource, and a null summary passes a null uuid.
                orderUuidMessage = getRoot().getContext().getString(firstMessage, orderUuid);
            }
            else {
                orderUuidMessage = null;
            }
            userEmail = (dirtyFlags & 0x80L) != 0L && orderSummary != null ? orderSummary.getUserEmail() : null;
        }
        else {
            userEmail = null;
            orderUuidMessage = null;
        }
        // These strings are loaded only when their ids were positive, so getString is not reached
        // with id 0 on these paths.
        String titleString = (dirtyFlags & 0x200L) != 0L ? getRoot().getContext().getString(displayTitle) : null;
        String subtitleString = (dirtyFlags & 0x20L) != 0L ? getRoot().getContext().getString(displaySubtitle) : null;
        String userEmailMessage;
        if ((dirtyFlags & 0x80L) != 0L) {
            // The email format id is read only on the 0x80 path, which exists only when a first
            // message does.
            int secondMessage = statusMessage != null ? statusMessage.getSecondMessage() : 0;
            userEmailMessage = getRoot().getContext().getString(secondMessage, userEmail);
        }
        else {
            userEmailMessage = null;
        }
        // Without a positive id, the toolbar title and description receive an empty string instead
        // of null.
        if ((dirtyFlags & 0xeL) != 0L) {
            if (!hasSubtitle) {
                subtitleString = "";
            }
            if (!hasTitle) {
                titleString = "";
            }
        }
        else {
            subtitleString = null;
            titleString = null;
        }
        String titleTextValue;
        String subtitleTextValue;
        // Both message texts are blanked together. For example, firstMessage 0 gives titleText and
        // subtitleText empty strings even when a secondMessage id is set.
        if ((dirtyFlags & 0xfL) != 0L) {
            titleTextValue = hasFirstMessage ? orderUuidMessage : "";
            subtitleTextValue = !hasFirstMessage ? "" : userEmailMessage;
        }
        else {
            titleTextValue = null;
            subtitleTextValue = null;
        }
        // The icon, description and toolbar title are written only when the view model or the
        // status handler changed, or after invalidateAll.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewBindingAdaptersKt.setImageResource(this.image, displayIcon);
            TextViewBindingAdapter.setText(this.descriptionText, subtitleString);
            this.toolbar.setToolbarTitle(titleString);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderSummary
        flag 1 (0x2L): viewModel.orderStatusHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
