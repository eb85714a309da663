/*
 * Declares the order confirmation binding: the views that the subclass writes to or attaches
 * listeners to, plus two bindable variables. One variable is a callbacks object for button
 * presses; the other is a view model that supplies the confirmation LiveData. The generated
 * subclass fills the views from the confirmation and routes clicks to the callbacks.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.cyretor.orderconfirmation.CyreTorOrderConfirmationViewModel;
import app.cyretor.orderconfirmation.OrderConfirmationCallbacks;

public abstract class OrderConfirmBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView serviceImage;
    @NonNull
    public final MaterialTextView commentView;
    @NonNull
    public final MaterialTextView dateTimeView;
    @NonNull
    public final MaterialTextView nameView;
    @NonNull
    public final MaterialTextView numberOfPeopleView;
    @NonNull
    public final MaterialTextView orderNumberView;
    @NonNull
    public final MaterialTextView subServiceView;
    /**
     * Read at click time, not during binding passes.
     */
    @Bindable
    public OrderConfirmationCallbacks orderActions;
    /**
     * Its confirmation LiveData supplies every text and image shown.
     */
    @Bindable
    public CyreTorOrderConfirmationViewModel confirmationViewModel;

    /**
     * Receives every view found by the layout mapping in a fixed parameter order, which the
     * subclass's slot casts must match. The ten views stored are the ones the subclass binds or
     * clicks.
     */
    public OrderConfirmBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, MaterialButton actionButton,
                               Guideline guidelineEnd,
                               Guideline guidelineStart, ImageButton closeButton,
                               ImageView coverImage, ImageView serviceImage,
                               ImageView successImage,
                               MaterialTextView textBookingSummaryTitle,
                               MaterialTextView commentView,
                               MaterialTextView dateTimeView,
                               MaterialTextView descriptionTextView,
                               MaterialTextView nameView,
                               MaterialTextView numberOfPeopleView,
                               MaterialTextView numberOfPeopleValue,
                               MaterialTextView orderNumberView,
                               MaterialTextView subServiceView,
                               MaterialTextView summaryDescription,
                               View viewGradient, View viewSeparatorCover,
                               View viewSeparatorDescription,
                               View viewSeparatorDetails) {
        // The local field count passed here sizes the observer slots later used by
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.serviceImage = serviceImage;
        this.commentView = commentView;
        this.dateTimeView = dateTimeView;
        this.nameView = nameView;
        this.numberOfPeopleView = numberOfPeopleView;
        this.orderNumberView = orderNumberView;
        this.subServiceView = subServiceView;
    }

    /**
     * Implementations store the callbacks and request a rebind; clicks read the stored value.
     */
    public abstract void setOrderActions(@Nullable OrderConfirmationCallbacks OrderActions);

    /**
     * Replacing the view model must re-point the LiveData observation, which the subclass does on
     * its next pass.
     */
    public abstract void setConfirmationViewModel(@Nullable CyreTorOrderConfirmationViewModel Comfirmation);

}
