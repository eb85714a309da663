/*
 * Declares the view fields and bindable variables of the package-details screen, which a concrete
 * binding fills. Its constructor receives every view in layout order and keeps a subset of them
 * under shorter names. Callers supply a view model, a selected package and a stylist through the
 * three abstract setters, which the subclass turns into dirty flags and a rebind.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.features.stylist.data.model.Stylist;

import app.stylist.sessionrequest.StylistSessionRequestViewModel;

public abstract class PackageDetailsBinding2 extends ViewDataBinding {
    // fields
    @NonNull
    public final MaterialButton bookButton;
    @NonNull
    public final TextInputEditText packageInput;
    @NonNull
    public final TextInputEditText stylistInput;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final AppCompatImageView stylistImage;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView stylistNameText;
    @NonNull
    public final TextView packageDescriptionText;
    @NonNull
    public final TextView packagePriceText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView sessionDescriptionText;
    @NonNull
    public final com.dranotix.core.base.BaseRecyclerView timesRecyclerView;

    // variables
    @Bindable
    public StylistSessionRequestViewModel mViewModel;
    /**
     * mSelectedPackage and mStylist feed the text and image views at bind time. mViewModel,
     * declared above, is read only when a click arrives.
     */
    @Bindable
    public com.dranotix.malls.features.stylist.data.model.Package mSelectedPackage;
    @Bindable
    public Stylist mStylist;

    /**
     * localFieldCount is the number of observable fields the subclass registers;
     * PackageDetailsBindingImpl2 passes 0. Several fields are assigned from parameters with other
     * names: dateText from stepCounterCurrentTextTitle, timeText from stepTextTitle, labelText
     * from stylistScheduleSessionDescriptionLabel and descriptionText from
     * stylistScheduleSessionLabel. layoutTop, stepCounterTotalTextTitle and stylistPackageLabel
     * are accepted but not kept in any field.
     */
    public PackageDetailsBinding2(Object bindingComponent, View root, int localFieldCount
        , MaterialButton bookButton
        , TextInputEditText packageInput
        , TextInputEditText stylistInput
        , RelativeLayout layoutTop
        , TextView stepCounterCurrentTextTitle
        , TextView stepCounterTotalTextTitle
        , ProgressBar stepIndicatorProgressBar
        , TextView stepTextTitle
        , AppCompatImageView stylistImage
        , ImageButton stylistImageTopBarBack
        , TextView stylistNameText
        , TextView stylistPackageDescriptionText
        , TextView stylistPackagePriceText
        , TextView stylistPackageLabel
        , TextView stylistScheduleSessionDescriptionLabel
        , TextView stylistScheduleSessionLabel
        , TextView stylistScheduleSessionTimeDescriptionLabel
        , com.dranotix.core.base.BaseRecyclerView stylistScheduleSessionTimesRecycleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bookButton = bookButton;
        this.packageInput = packageInput;
        this.stylistInput = stylistInput;
        this.dateText = stepCounterCurrentTextTitle;
        this.progressBar = stepIndicatorProgressBar;
        this.timeText = stepTextTitle;
        this.stylistImage = stylistImage;
        this.backButton = stylistImageTopBarBack;
        this.stylistNameText = stylistNameText;
        this.packageDescriptionText = stylistPackageDescriptionText;
        this.packagePriceText = stylistPackagePriceText;
        this.labelText = stylistScheduleSessionDescriptionLabel;
        this.descriptionText = stylistScheduleSessionLabel;
        this.sessionDescriptionText = stylistScheduleSessionTimeDescriptionLabel;
        this.timesRecyclerView = stylistScheduleSessionTimesRecycleView;
    }

    /**
     * Each setter stores its value in the matching variable field and schedules a rebind in the
     * subclass. Null is accepted by all three.
     */
    public abstract void setSessionViewModel(@Nullable StylistSessionRequestViewModel vm);
    public abstract void setPackage(@Nullable com.dranotix.malls.features.stylist.data.model.Package vm);
    public abstract void setStylist(@Nullable Stylist vm);

}
