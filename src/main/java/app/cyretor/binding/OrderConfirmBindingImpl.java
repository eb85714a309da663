/*
 * Fills the order confirmation screen from the view model's confirmation LiveData and routes its
 * two buttons to the orderActions callbacks. Setters and the LiveData observer raise bits in
 * dirtyFlags: 0x1 when the LiveData changed, 0x2 when the callbacks were replaced, 0x4 when the
 * view model was replaced and 0x8 for a full invalidation. executeBindings takes those bits and
 * rewrites only the views they cover. Both buttons share one callback, onItemClick, and are told
 * apart by the position number each PositionClickListener was built with. Listeners are attached
 * only on a full invalidation, while texts and images are refreshed whenever the confirmation may
 * have changed.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.cyretor.data.model.CyreTorOrderConfirmation;

import app.core.binding.ViewBindingAdaptersKt;
import app.cyretor.orderconfirmation.CyreTorOrderConfirmationViewModel;
import app.cyretor.orderconfirmation.OrderConfirmationCallbacks;
import app.ui.listeners.PositionClickListener;

@SuppressWarnings("Deprecation")
public class OrderConfirmBindingImpl extends OrderConfirmBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to their slots 11 to 21 in the
     * bindings array; slots 0 to 10 are found through layout tags.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guidelineStart, 11);
        viewIds.put(R.id.guidelineEnd, 12);
        viewIds.put(R.id.viewGradient, 13);
        viewIds.put(R.id.imageSuccess, 14);
        viewIds.put(R.id.textBookingSummaryTitle, 15);
        viewIds.put(R.id.viewSeparatorCover, 16);
        viewIds.put(R.id.textDescription, 17);
        viewIds.put(R.id.viewSeparatorDescription, 18);
        viewIds.put(R.id.textNumberOfPeopleValue, 19);
        viewIds.put(R.id.viewSeparatorDetails, 20);
        viewIds.put(R.id.textSummaryDescription, 21);
    }

    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Pending-change bits; every read and write happens inside synchronized (this).
     */
    public long dirtyFlags;

    public OrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // There are 22 slots: the root at 0, the ten bound views at 1 to 10, and the eleven
        // id-mapped views.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 22, null, viewIds));
    }

    private OrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root, @NonNull Object[] bindings) {
        // The slot casts must line up with the base constructor's parameter order. A mismatch
        // fails with ClassCastException, or wires the wrong view when the types agree.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[10],
                (Guideline) bindings[12],
                (Guideline) bindings[11],
                (ImageButton) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[14],
                (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[19],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[21],
                (View) bindings[13],
                (View) bindings[16],
                (View) bindings[18],
                (View) bindings[20]
        );
        dirtyFlags = -1L;
        actionButton.setTag(null);
        closeButton.setTag(null);
        coverImage.setTag(null);
        serviceImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        commentView.setTag(null);
        dateTimeView.setTag(null);
        nameView.setTag(null);
        numberOfPeopleView.setTag(null);
        orderNumberView.setTag(null);
        subServiceView.setTag(null);
        setRootTag(root);
        // Position 2 identifies the action button and position 1 the close button inside
        // onItemClick. The listeners are created once and reused across passes.
        confirmClickListener = new PositionClickListener(this, 2);
        closeClickListener = new PositionClickListener(this, 1);
        // The first pass therefore has only bit 0x8, which still covers the texts, images and
        // listeners.
        invalidateAll();
    }

    /**
     * Reads orderActions at click time, so callbacks set after binding still apply. A null
     * callbacks object makes the click do nothing, and other positions are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 2: {
                final OrderConfirmationCallbacks orderActionsValue = orderActions;
                final boolean orderActionsJavaLangObjectNull = (orderActionsValue != null);
                if (orderActionsJavaLangObjectNull) {
                    orderActionsValue.hideLoading();
                }
                break;
            }
            case 1: {
                final OrderConfirmationCallbacks orderActionsValue1 = orderActions;
                final boolean orderActionsJavaLangObjectNull1 = (orderActionsValue1 != null);
                if (orderActionsJavaLangObjectNull1) {
                    orderActionsValue1.showLoading();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared atomically, so changes posted during this pass set new
        // bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one instance.
        final CyreTorOrderConfirmationViewModel confirmationViewModel = this.confirmationViewModel;
        final String cyreTorServiceImageAssetValue;
        String CharSequence1;
        final String CharSequence3;
        final String CharSequence4;
        final String cyreTorServiceNameAssetValue;
        final String coverImageValue;
        final String subServiceLabelValue;
        String nofPeopleValue = null;
        String dateTimeValue = null;
        String reservedIdValue = null;
        // 0xd means a LiveData change, a view model change or a full invalidation. Bit 0x2 is left
        // out because the callbacks are not read during binding.
        final long DIRTY1 = 0xdL;
        if ((dirtyFlags & DIRTY1) != 0) {
            final LiveData<CyreTorOrderConfirmation> confComfirmationViewModelLiveData;
            if (confirmationViewModel != null) {
                confComfirmationViewModelLiveData = confirmationViewModel.getOrderConfirmationLiveData();
            } else {
                confComfirmationViewModelLiveData = null;
            }
            // Registration is redone on every pass, so after the view model is replaced the new
            // LiveData is the one observed under local id 0.
            updateLiveDataRegistration(0, confComfirmationViewModelLiveData);
            final CyreTorOrderConfirmation  confirmationValue;
            if (confComfirmationViewModelLiveData != null) {
                confirmationValue = confComfirmationViewModelLiveData.getValue();
            } else {
                confirmationValue = null;
            }
            // With no confirmation value, the three formatted strings below are still built, with
            // null passed as their arguments, while the image and plain-text values stay null.
            if (confirmationValue != null) {
                dateTimeValue = confirmationValue.getDateTime();
                reservedIdValue = confirmationValue.getReservedId();
                nofPeopleValue = confirmationValue.getNOfPeople();
                cyreTorServiceImageAssetValue = confirmationValue.getCyreTorServiceImage();
                cyreTorServiceNameAssetValue = confirmationValue.getCyreTorServiceName();
                CharSequence1 = confirmationValue.getComment();
                coverImageValue = confirmationValue.getCoverImage();
                subServiceLabelValue = confirmationValue.getSubServiceLabel();
            } else {
                cyreTorServiceImageAssetValue = null;
                CharSequence1 = null;
                cyreTorServiceNameAssetValue = null;
                coverImageValue = null;
                subServiceLabelValue = null;
            }
            // Each formatted string reads its pattern from the resources of the view it is shown
            // in.
            CharSequence3 = String.format(
                    orderNumberView.getResources().getString(R.string.men_lounge_orderConfirmation_order_number),
                    reservedIdValue
            );
            CharSequence4 = String.format(
                    numberOfPeopleView.getResources().getString(R.string.number_of_people),
                    nofPeopleValue
            );
            // CharSequence1 first holds the raw comment and is then replaced by the formatted
            // comments text.
            CharSequence1 = String.format(
                    commentView.getResources().getString(R.string.comments),
                    CharSequence1
            );
        } else {
            coverImageValue = null;
            CharSequence4 = null;
            subServiceLabelValue = null;
            cyreTorServiceImageAssetValue = null;
            CharSequence3 = null;
            CharSequence1 = null;
            cyreTorServiceNameAssetValue = null;
        }

        // This is the same mask as above, so views are written only when their values were just
        // recomputed. The placeholder drawable is passed for both drawable arguments.
        if ((dirtyFlags & DIRTY1) != 0) {
            ViewBindingAdaptersKt.setImageUrl(
                    this.coverImage,
                    coverImageValue,
                    AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_placeholder)
            );
            ViewBindingAdaptersKt.setImageUrl(
                    this.serviceImage,
                    cyreTorServiceImageAssetValue,
                    AppCompatResources.getDrawable(this.serviceImage.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.serviceImage.getContext(), R.drawable.ic_placeholder)
            );
            TextViewBindingAdapter.setText(commentView, CharSequence1);
            TextViewBindingAdapter.setText(dateTimeView, dateTimeValue);
            TextViewBindingAdapter.setText(nameView, cyreTorServiceNameAssetValue);
            TextViewBindingAdapter.setText(numberOfPeopleView, CharSequence4);
            TextViewBindingAdapter.setText(orderNumberView, CharSequence3);
            TextViewBindingAdapter.setText(subServiceView, subServiceLabelValue);
        }
        final long DIRTY3 = 8L;
        // Listeners are attached only on a full invalidation; they never change, so later passes
        // skip them.
        if ((dirtyFlags & DIRTY3) != 0) {
            this.actionButton.setOnClickListener(this.confirmClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    /**
     * Sets only bit 0x2, which executeBindings does not test, so the rebind it requests leaves the
     * views untouched.
     */
    @Override
    public void setOrderActions(@Nullable OrderConfirmationCallbacks OrderActions) {
        this.orderActions = OrderActions;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 0x4, so the next pass re-registers the LiveData and refreshes all texts and images.
     */
    @Override
    public void setConfirmationViewModel(
            @Nullable CyreTorOrderConfirmationViewModel Comfirmation) {
        this.confirmationViewModel = Comfirmation;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Assigns instead of OR-ing: pending bits are replaced by 0x8, which covers every view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only registered observable, the confirmation LiveData; any other id is
     * reported as unhandled.
     */
    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeConfirmationViewModelOrderConfirmationLiveData((MutableLiveData<CyreTorOrderConfirmation>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeConfirmationViewModelOrderConfirmationLiveData(
            MutableLiveData<CyreTorOrderConfirmation> OrderConfirmationLiveData,
            int fieldId) {
        // fieldId 0 is the whole-value change. Only that case marks the LiveData bit and returns
        // true, so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches generic variable ids to the typed setters and returns false for ids this layout
     * does not declare.
     */
    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setOrderActions((OrderConfirmationCallbacks) variable);
        } else if (172 == variableId) {
            setConfirmationViewModel((CyreTorOrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
