/*
 * Keeps the package details views in step with a PackageDetailsViewModel and forwards button
 * clicks to a PackageDetailsListener. Setters and LiveData change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and rewrites just the views those bits cover. The view model's selectedPackage
 * LiveData is observed as local field 0, so each new Package value marks bit 1 and refreshes the
 * image, title, description, price and duration. Click listeners are attached on full rebinds
 * only.
 */
package app.stylist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.stylist.data.model.Package;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.itemclick.ItemClickHandler;
import stylist.packagedetails.PackageDetailsListener;
import stylist.packagedetails.PackageDetailsViewModel;

public class PackageDetailsBindingImpl extends PackageDetailsBinding implements ItemClickHandler.ItemClickCallback {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    public final View.OnClickListener closeListener;
    @Nullable
    public final View.OnClickListener actionListener;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 8.
     * executeBindings reads and clears it under synchronized(this).
     */
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewIdMap.put(R.id.constraintLayoutRoot, 8);
        viewIdMap.put(R.id.scrollContent, 9);
        viewIdMap.put(R.id.guidelineStart, 10);
        viewIdMap.put(R.id.guidelineEnd, 11);
        viewIdMap.put(R.id.layoutBottomSection, 12);
        viewIdMap.put(R.id.viewOverlay, 13);
        viewIdMap.put(R.id.viewBackground, 14);
    }

    public PackageDetailsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 15 is the total slot count: eight bound views plus the seven mapped in viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, null, viewIdMap));
    }

    private PackageDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each array index must match the view's slot from the layout. For example, slot 7 is the
        // action button and slot 1 is the close button.
        super(dataBindingComponent, view, 1, (MaterialButton) objArr[7], (ConstraintLayout) objArr[8], (Guideline) objArr[11], (Guideline) objArr[10], (ImageButton) objArr[1], (ImageView) objArr[3], (RelativeLayout) objArr[12], (NestedScrollView) objArr[9], (MaterialTextView) objArr[6], (MaterialTextView) objArr[4], (MaterialTextView) objArr[2], (MaterialTextView) objArr[5], (View) objArr[14], (View) objArr[13]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.packageImage.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 given here are the sourceId values that onItemClick branches on.
        this.closeListener = new ItemClickHandler(this, 1);
        this.actionListener = new ItemClickHandler(this, 2);
        // Sets bit 8, so the first executeBindings both attaches the click listeners and fills
        // every view.
        invalidateAll();
    }

    // Listener id 1 is the close button, id 2 the action button.
    @Override
    public final void onItemClick(int sourceId, View view) {
        PackageDetailsListener packageDetailsListener;
        if (sourceId != 1) {
            if (sourceId == 2 && (packageDetailsListener = this.handler) != null) {
                packageDetailsListener.navigateToStylistList();
                return;
            }
            return;
        }
        PackageDetailsListener packageDetailsListener2 = this.handler;
        if (packageDetailsListener2 != null) {
            packageDetailsListener2.dismissSheet();
        }
    }

    // Dirty bits: 1 selected package, 2 handler, 4 view model, 8 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String packageTitle;
        String packageDescription;
        String formatPrice;
        String formatDuration;
        String imageUrl = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PackageDetailsViewModel packageDetailsViewModel = this.viewModel;
        // 13 is 1|4|8, so a new package value, a new view model or a full rebind all recompute the
        // displayed fields. A handler change alone, bit 2, does not.
        if ((dirtyFlags & 13) != 0) {
            LiveData packageLiveData = packageDetailsViewModel != null ? packageDetailsViewModel.selectedPackage : null;
            // Registers the observer on the current view model's LiveData and drops the previous
            // registration, so after a view model swap the old LiveData no longer triggers
            // rebinds.
            updateLiveDataRegistration(0, packageLiveData);
            Package value = packageLiveData != null ? (Package) packageLiveData.getValue() : null;
            int durationInHours;
            String packagePrice;
            if (value != null) {
                durationInHours = value.getDurationInHours();
                packageTitle = value.getPackageTitle();
                packagePrice = value.getPackagePrice();
                imageUrl = value.getPackageImage();
                packageDescription = value.getPackageDescription();
            } else {
                packageDescription = null;
                packageTitle = null;
                packagePrice = null;
                imageUrl = null;
                durationInHours = 0;
            }
            // With no package, durationInHours stays 0 and is still formatted, and a null
            // packagePrice is passed into the price format unchanged.
            formatDuration = String.format(this.durationText.getResources().getString(R.string.stylist_packageDetails_duration), Integer.valueOf(durationInHours));
            formatPrice = String.format(this.priceText.getResources().getString(R.string.stylist_packageDetails_price), packagePrice);
        } else {
            packageDescription = null;
            formatDuration = null;
            packageTitle = null;
            formatPrice = null;
        }
        // Listeners are set only on a full rebind. onItemClick reads this.handler when a click
        // arrives, so a later setHandler needs no re-attachment.
        if ((dirtyFlags & 8) != 0) {
            this.actionButton.setOnClickListener(this.actionListener);
            this.closeButton.setOnClickListener(this.closeListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // The placeholder drawable fills both drawable arguments of setImageUrl.
            ViewBindingAdaptersKt.setImageUrl(this.packageImage, imageUrl, AppCompatResources.getDrawable(this.packageImage.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.packageImage.getContext(), R.drawable.ic_placeholder));
            // The description goes through setHtmlText rather than plain setText, unlike the other
            // three text views.
            ViewBindingAdaptersKt.setHtmlText(this.descriptionText, packageDescription);
            TextViewBindingAdapter.setText(this.durationText, formatDuration);
            TextViewBindingAdapter.setText(this.titleText, packageTitle);
            TextViewBindingAdapter.setText(this.priceText, formatPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them, because bit 8 already covers
            // everything bits 1 and 4 would update.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the selectedPackage LiveData, is observed; any other field id
        // reports no change.
        return onChangeViewModelSelectedPackage((MutableLiveData) object, fieldId);
    }

    @Override
    public void setHandler(@Nullable PackageDetailsListener packageDetailsListener) {
        this.handler = packageDetailsListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 83 and 172 are the ids for handler and viewModel, the same values that setVariable
        // dispatches on.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PackageDetailsViewModel packageDetailsViewModel) {
        this.viewModel = packageDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids, so a caller can tell the variable does not belong to this
        // layout.
        if (83 == variableId) {
            setHandler((PackageDetailsListener) variable);
            return true;
        } else if (172 != variableId) {
            return false;
        } else {
            setViewModel((PackageDetailsViewModel) variable);
            return true;
        }
    }

    private boolean onChangeViewModelSelectedPackage(MutableLiveData<Package> mutableLiveData, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks bit 1; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
