/*
 * Binds an order-confirmation screen. It copies the fields of an OrderConfirmation held in the
 * view model's LiveData into texts and images, and routes clicks on three views to a callbacks
 * object. Setters and LiveData changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * those bits cover. The LiveData is observed through local field 0, which onFieldChange turns back
 * into a dirty bit, and clicks arrive in onItemClick through ItemClickHandler instances tagged
 * with source ids 1 to 3.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.stylist.data.model.OrderConfirmation;

/**
 * Extends ViewStylistBioBinding for its view fields and the actionHandler and viewModel variables,
 * and implements ItemClickCallback so the ItemClickHandler listeners can call back into
 * onItemClick.
 */
public class PackageConfirmationBindingImpl extends ViewStylistBioBinding implements app.ui.itemclick.ItemClickHandler.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that carry no binding expression to their slots in the
        // bindings array; these views take slots 11 to 21, so a slot number here must match the
        // cast at that index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 11);
        sViewsWithIds.put(R.id.guidelineEnd, 12);
        sViewsWithIds.put(R.id.viewGradient, 13);
        sViewsWithIds.put(R.id.imageSuccess, 14);
        sViewsWithIds.put(R.id.textBookingSummaryTitle, 15);
        sViewsWithIds.put(R.id.viewSeparatorCover, 16);
        sViewsWithIds.put(R.id.textDescription, 17);
        sViewsWithIds.put(R.id.viewSeparatorDescription, 18);
        sViewsWithIds.put(R.id.viewSeparatorDetails, 19);
        sViewsWithIds.put(R.id.textPdfDescription, 20);
        sViewsWithIds.put(R.id.buttonDownloadSummary, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // click listeners, dispatched by source id to _internalCallbackOnItemClick
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means the orderConfirmation LiveData value changed, 0x2 means actionHandler was
     * set, 0x4 means viewModel was set and 0x8 means full invalidation. The field starts as -1
     * (all bits), but the constructor's call to invalidateAll replaces that with 0x8.
     */
    public long mDirtyFlags = -1L;

    public PackageConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 22 slots, indexes 0 to 21; mapBindings fills slots 11 to 21 through
        // sViewsWithIds and the lower slots from the tagged views of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private PackageConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, the single slot that executeBindings uses
        // for the orderConfirmation LiveData; each cast must match the view type the parent
        // constructor expects at that position.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Each view located through its binding tag has that tag cleared once the view is held in
        // a field.
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.avatarImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.tagsText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.itemclick.ItemClickHandler(this, 2);
        mCallback1 = new app.ui.itemclick.ItemClickHandler(this, 3);
        mCallback2 = new app.ui.itemclick.ItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving 0x8 alone; 0x8 is part of the 0xd data mask and
                // is also the listener check, so a single pass redoes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 83 or 172, which tells the caller the variable was
        // not applied to this layout.
        boolean variableSet = true;
        // binding variable ids: 83 = action handler, 172 = view model
        if (83 == variableId) {
            setActionHandler((app.ui.orderconfirm.OrderConfirmationCallbacks) variable);
        }
        else if (172 == variableId) {
            setViewModel((app.ui.orderconfirm.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable app.ui.orderconfirm.OrderConfirmationCallbacks ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            // 0x2 is outside the 0xd mask and is not 0x8, so a new handler causes a rebind pass
            // that changes no view; the handler is only read when a click arrives in onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.ui.orderconfirm.OrderConfirmationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xd, so the next pass re-reads viewModel.orderConfirmation, moves the
            // LiveData observation to the new view model's LiveData and refreshes every text and
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, through updateLiveDataRegistration(0,
                // ...) in executeBindings; any other id returns false and schedules nothing.
                return onChangeViewModelOrderConfirmation((MutableLiveData<OrderConfirmation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderConfirmation(MutableLiveData<OrderConfirmation> viewModelOrderConfirmation, int fieldId) {
        // fieldId 0: the LiveData value itself changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports a change, so the base class schedules another executeBindings
            // pass.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.ui.orderconfirm.OrderConfirmationViewModel viewModel = this.viewModel;
        // viewModel.orderConfirmation
        androidx.lifecycle.LiveData<OrderConfirmation> viewModelOrderConfirmation = null;
        // viewModel.orderConfirmation.getValue().getDateTime()
        java.lang.String viewModelOrderConfirmationDateTime = null;
        // viewModel.orderConfirmation.getValue().getReservedId()
        java.lang.String viewModelOrderConfirmationReservedId = null;
        // viewModel.orderConfirmation.getValue().getStylistImage()
        java.lang.String viewModelOrderConfirmationStylistImage = null;
        // viewModel.orderConfirmation.getValue()
        OrderConfirmation viewModelOrderConfirmationGetValue = null;
        // viewModel.orderConfirmation.getValue().getPrice()
        java.lang.String viewModelOrderConfirmationPrice = null;
        // viewModel.orderConfirmation.getValue().getPackageName()
        java.lang.String viewModelOrderConfirmationPackageName = null;
        // viewModel.orderConfirmation.getValue().getDuration()
        int viewModelOrderConfirmationDuration = 0;
        // viewModel.orderConfirmation.getValue().getCoverImage()
        java.lang.String viewModelOrderConfirmationCoverImage = null;
        // viewModel.orderConfirmation.getValue().getStylistName()
        java.lang.String viewModelOrderConfirmationStylistName = null;

        // 0xd is 0x1 | 0x4 | 0x8, covering a LiveData change, a new view model or full
        // invalidation. With a null view model or a null LiveData value, every string stays null
        // and the duration stays 0, and the block further down still passes them to the views.
        if ((dirtyFlags & 0xdL) != 0) {
            viewModelOrderConfirmation = viewModel != null ? viewModel.orderConfirmation : null;
            // Points local field 0 at the LiveData of the current view model, which drops
            // observation of any LiveData from an earlier view model; passing null removes the
            // observation.
            updateLiveDataRegistration(0, viewModelOrderConfirmation);
            if (viewModelOrderConfirmation != null) {
                viewModelOrderConfirmationGetValue = viewModelOrderConfirmation.getValue();
            }
            if (viewModelOrderConfirmationGetValue != null) {
                viewModelOrderConfirmationDateTime = viewModelOrderConfirmationGetValue.getDateTime();
                viewModelOrderConfirmationReservedId = viewModelOrderConfirmationGetValue.getReservedId();
                viewModelOrderConfirmationStylistImage = viewModelOrderConfirmationGetValue.getStylistImage();
                viewModelOrderConfirmationPrice = viewModelOrderConfirmationGetValue.getPrice();
                viewModelOrderConfirmationPackageName = viewModelOrderConfirmationGetValue.getPackageName();
                viewModelOrderConfirmationDuration = viewModelOrderConfirmationGetValue.getDuration();
                viewModelOrderConfirmationCoverImage = viewModelOrderConfirmationGetValue.getCoverImage();
                viewModelOrderConfirmationStylistName = viewModelOrderConfirmationGetValue.getStylistName();
            }
        }


        // The listener objects are final and never replaced, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // actionButton gets source id 3, which confirms; closeButton gets id 2 and avatarImage
            // id 1, and both of those navigate back.
            this.actionButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback3);
            this.avatarImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // avatarImage is loaded from the cover image URL and backgroundImage from the stylist
            // image URL, each with ic_placeholder passed for both drawable arguments.
            app.core.binding.ViewBindingAdaptersKt.setImageUrl(this.avatarImage, viewModelOrderConfirmationCoverImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_placeholder));
            app.core.binding.ViewBindingAdaptersKt.setImageUrl(this.backgroundImage, viewModelOrderConfirmationStylistImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.ic_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelOrderConfirmationDateTime);
            // The duration, reserved id and price are substituted into string resources by
            // String.format using the default locale; with no confirmation present, a duration of
            // 0 is still formatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, java.lang.String.format(titleText.getResources().getString(R.string.label_confirm_details_package_duration), viewModelOrderConfirmationDuration));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, java.lang.String.format(subtitleText.getResources().getString(R.string.stylist_orderConfirmation_order_number), viewModelOrderConfirmationReservedId));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelOrderConfirmationPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, java.lang.String.format(descriptionText.getResources().getString(R.string.package_orderConfirmation_price), viewModelOrderConfirmationPrice));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, viewModelOrderConfirmationStylistName);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;





        // The handler is read at click time, so a handler set after binding works without a
        // rebind, and a null handler makes the click do nothing. Ids 1 and 2 both call
        // navigateBack and id 3 calls onConfirm; any other id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // actionHandler
                app.ui.orderconfirm.OrderConfirmationCallbacks actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.navigateBack();
                }
                break;
            }
            case 2: {
                // actionHandler
                app.ui.orderconfirm.OrderConfirmationCallbacks actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.navigateBack();
                }
                break;
            }
            case 3: {
                // actionHandler
                app.ui.orderconfirm.OrderConfirmationCallbacks actionHandler = this.actionHandler;
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onConfirm();
                }
                break;
            }
        }
    }
}
