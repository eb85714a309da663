/*
 * Abstract data-binding base for a payment form. The subclass finds every view and hands them, by
 * position, to the constructor, which keeps eleven of them, including the nested toolbar binding,
 * as public final fields. Six protected @Bindable fields hold the form's values, and six abstract
 * setters declare how callers supply them. Each implementation decides how its value is stored and
 * how it reaches the views. Nothing here reads a view or a value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landerel.maf.data.usecases.PurposeCategory;
import com.landerel.maf.data.usecases.ZenmeTorFees;

/**
 * Base of the reserve-parking booking confirmation binding (fragment_booking_confirmation): the views
 * BookingConfirmationBinding binds and its variables (arrival, departure, duration, plate, purpose, fees).
 * The other views are accepted but not kept.
 */
public abstract class PaymentFormBindingBase extends ViewDataBinding {
    /**
     * The bindable fields carry no nullness marks, yet every setter accepts null, so code reading
     * them must allow for null.
     */
    @Bindable
    protected String example;
    @Bindable
    protected PurposeCategory purpose;
    @Bindable
    protected String description;
    @Bindable
    protected String balance;
    /**
     * No setter shares this field's name. setCardTitle is the one setter without a same-named
     * field, and which field it fills is up to the subclass.
     */
    @Bindable
    protected String title;
    @Bindable
    protected ZenmeTorFees fees;

    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final ConstraintLayout balanceLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textExample;
    @NonNull
    public final TextView textBalanceLabel;
    @NonNull
    public final TextView textBalance;
    @NonNull
    public final TextView textLinkQuery;
    @NonNull
    public final TextView textLinkHint;
    @NonNull
    public final TextView textError;
    /**
     * topBar is a binding object, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final ToolbarTextBinding topBar;

    protected PaymentFormBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialButton buttonConfirm, Button buttonEditArrivalDate, Button buttonEditVehicle,
            TextInputEditText cardNumberInput, ImageView imageCar, ImageView imageDate1, ImageView imageDate2,
            TextInputLayout inputLayoutDuration, ConstraintLayout layoutArrivalDate, ConstraintLayout balanceLayout,
            ConstraintLayout contentLayout, ConstraintLayout layoutVehicle, TextView textDescription,
            TextView textExample, TextView textBalanceLabel, TextView textBalance, TextView textLinkQuery,
            TextView textLinkHint, TextView textPlateTitle, TextView textSessionDescription,
            TextView textTitleArrivalDate, TextView textTitleDepartureDate, TextView textError,
            TextView textTotalTitle, ToolbarTextBinding topBar) {
        // Many arguments share a type, such as the TextViews and ConstraintLayouts. A subclass
        // that passes them out of order still compiles but binds the wrong views, so the order of
        // this signature is the contract.
        super(bindingComponent, root, localFieldCount);
        this.cardNumberInput = cardNumberInput;
        this.balanceLayout = balanceLayout;
        this.contentLayout = contentLayout;
        this.textDescription = textDescription;
        this.textExample = textExample;
        this.textBalanceLabel = textBalanceLabel;
        this.textBalance = textBalance;
        this.textLinkQuery = textLinkQuery;
        this.textLinkHint = textLinkHint;
        this.textError = textError;
        this.topBar = topBar;
    }

    /**
     * Implementations receive each value, possibly null, and choose where it goes; the base fixes
     * only the names and types callers use.
     */
    public abstract void setCardTitle(@Nullable String cardTitle);

    public abstract void setPurpose(@Nullable PurposeCategory purpose);

    public abstract void setDescription(@Nullable String description);

    public abstract void setBalance(@Nullable String balance);

    public abstract void setExample(@Nullable String example);

    public abstract void setFees(@Nullable ZenmeTorFees fees);
}
