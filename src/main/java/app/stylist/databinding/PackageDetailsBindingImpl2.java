/*
 * Fills the package-details screen from a selected package and a stylist, and turns three clicks
 * into state events on the session-request view model. Setters store a variable, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates only
 * the views they cover. The click listeners are created once in the constructor and attached on
 * the first full bind. They read mViewModel only when a click arrives, so a view model set later
 * is used without any view being rebound.
 */
package app.stylist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.features.stylist.data.model.Stylist;

import app.stylist.sessionrequest.SlotsState;
import app.stylist.sessionrequest.StylistSessionRequestViewModel;
import app.util.MiscHelpersKt;

public class PackageDetailsBindingImpl2 extends PackageDetailsBinding2 implements app.ui.itemclick.ItemClickHandler.ItemClickCallback {

    /**
     * Maps the layout ids of views without binding expressions to slots 9 to 18 of the 19-entry
     * array from mapBindings. Slots 0 to 8 are found by tag.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    static {
        VIEW_IDS.put(R.id.layoutTop, 9);
        VIEW_IDS.put(R.id.stylistImageTopBarBack, 10);
        VIEW_IDS.put(R.id.stepTextTitle, 11);
        VIEW_IDS.put(R.id.stepCounterCurrentTextTitle, 12);
        VIEW_IDS.put(R.id.stepCounterTotalTextTitle, 13);
        VIEW_IDS.put(R.id.stepIndicatorProgressBar, 14);
        VIEW_IDS.put(R.id.stylistPackageLabel, 15);
        VIEW_IDS.put(R.id.stylistScheduleSessionLabel, 16);
        VIEW_IDS.put(R.id.stylistScheduleSessionDescriptionLabel, 17);
        VIEW_IDS.put(R.id.stylistScheduleSessionTimesRecycleView, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener bookButtonListener;
    @Nullable
    public final View.OnClickListener dateListener;
    @Nullable
    public final View.OnClickListener packageListener;

    /**
     * Bits: 0x1 selected package, 0x2 view model, 0x4 stylist, 0x8 full invalidate. The all-ones
     * start becomes 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PackageDetailsBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }

    private PackageDetailsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, which is why onFieldChange always
        // returns false. Slots are passed in the base constructor's parameter order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (TextInputEditText) bindings[6], (TextInputEditText) bindings[3], (RelativeLayout) bindings[9], (TextView) bindings[12], (TextView) bindings[13], (ProgressBar) bindings[14], (TextView) bindings[11], (AppCompatImageView) bindings[1], (ImageButton) bindings[10], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[7], (BaseRecyclerView) bindings[18]);
        this.bookButton.setTag(null);
        this.packageInput.setTag(null);
        this.stylistInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stylistImage.setTag(null);
        this.stylistNameText.setTag(null);
        this.packageDescriptionText.setTag(null);
        this.packagePriceText.setTag(null);
        this.sessionDescriptionText.setTag(null);
        setRootTag(root);
        // listeners
        bookButtonListener = new app.ui.itemclick.ItemClickHandler(this, 3);
        // Each handler is built with this binding as its callback and an id that onItemClick
        // switches on: 3 for bookButtonListener, 1 for dateListener and 2 for packageListener.
        dateListener = new app.ui.itemclick.ItemClickHandler(this, 1);
        packageListener = new app.ui.itemclick.ItemClickHandler(this, 2);
        // This queues the first pass, which attaches the listeners because 0x8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: it is in both content masks (0x9 and 0xc) and is the only bit
            // that attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 172, 128 and 153 select the three setters, and any other id returns false. A value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
          if (172 == variableId) {
            setSessionViewModel((app.stylist.sessionrequest.StylistSessionRequestViewModel) variable);
        }
        else if (128 == variableId) {
            setPackage((com.dranotix.malls.features.stylist.data.model.Package) variable);
        }
        else if (153 == variableId) {
            setStylist((com.dranotix.malls.features.stylist.data.model.Stylist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSessionViewModel(@Nullable StylistSessionRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings, so a new view model triggers a rebind that
            // changes no view. Clicks pick it up by reading mViewModel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setPackage(@Nullable com.dranotix.malls.features.stylist.data.model.Package SelectedPackage) {
        this.mSelectedPackage = SelectedPackage;
        synchronized (this) {
            // 0x1 refreshes the package description, the duration-and-cost text and the
            // session-time description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setStylist(@Nullable Stylist Stylist) {
        this.mStylist = Stylist;
        synchronized (this) {
            // 0x4 refreshes the stylist image and the stylist name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        StylistSessionRequestViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Id 1 (stylistInput) posts Empty, id 2 (packageInput) posts Loading and id 3 (bookButton)
        // posts Loaded. A null view model or any other id does nothing.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.events.postValue(SlotsState.Empty.INSTANCE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.events.postValue(SlotsState.Loading.INSTANCE);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.events.postValue(SlotsState.Loaded.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selectedPackage
        com.dranotix.malls.features.stylist.data.model.Package selectedPackage = mSelectedPackage;
        // stylist
        Stylist stylist = mStylist;
        // The package texts follow 0x1 or 0x8. Example: a 3-hour package priced "150" gives
        // getString(label_package_duration_and_cost, 3, "150") and
        // getString(label_stylist_schedule_session_time_description, 3). A null package passes 0
        // and null.
        long packageDirty = 0x9L & dirtyFlags;
        String packageDescription;
        String durationAndCostText;
        String sessionTimeDescriptionText;
        if (packageDirty != 0) {
            String packagePrice;
            int durationInHours;
            if (selectedPackage != null) {
                packagePrice = selectedPackage.getPackagePrice();
                durationInHours = selectedPackage.getDurationInHours();
                packageDescription = selectedPackage.getPackageDescription();
            } else {
                packageDescription = null;
                packagePrice = null;
                durationInHours = 0;
            }
            durationAndCostText = getRoot().getContext()
                    .getString(R.string.label_package_duration_and_cost, Integer.valueOf(durationInHours), packagePrice);
            sessionTimeDescriptionText = getRoot().getContext()
                    .getString(R.string.label_stylist_schedule_session_time_description,
                    Integer.valueOf(durationInHours));
        } else {
            packageDescription = null;
            sessionTimeDescriptionText = null;
            durationAndCostText = null;
        }
        long stylistDirty = 0xcL & dirtyFlags;
        String stylistName;
        String image;
        // A null stylist leaves the name and image null. Because the views are written whenever
        // 0xc matches, setting a null stylist blanks them.
        if (stylistDirty != 0 && stylist != null) {
            stylistName = stylist.getStylistName();
            image = stylist.getImage();
        } else {
            image = null;
            stylistName = null;
        }

        // The listeners are attached only on a full invalidate. They are final, so later passes
        // have nothing to change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bookButton.setOnClickListener(bookButtonListener);
            this.packageInput.setOnClickListener(packageListener);
            this.stylistInput.setOnClickListener(dateListener);
        }
        if (stylistDirty != 0) {
            // The placeholder drawable is fetched on every stylist rebind and handed, together
            // with the image string, to setDrawableWithFallback.
            Drawable placeholder = AppCompatResources.getDrawable(this.stylistImage.getContext(), R.drawable.ic_placeholder);
            MiscHelpersKt.setDrawableWithFallback(this.stylistImage, R.drawable.ic_placeholder, this.stylistImage, image, placeholder);
            TextViewBindingAdapter.setText(this.stylistNameText, stylistName);
        }
        if (packageDirty != 0) {
            TextViewBindingAdapter.setText(this.packageDescriptionText, packageDescription);
            TextViewBindingAdapter.setText(this.packagePriceText, durationAndCostText);
            TextViewBindingAdapter.setText(this.sessionDescriptionText, sessionTimeDescriptionText);
        }
    }
}
