/*
 * Fills a package list item from its Package and forwards image taps to the view model. setPackage
 * and setViewModel each store their value, set a dirty bit (1 for the package, 2 for the view
 * model) and request a rebind. executeBindings takes and clears the bits under the lock, then
 * rewrites the texts when the package bit or the full-invalidate bit 4 is set. The view model is
 * read only when onItemClick fires, which posts an OpenPackageDetails event carrying the current
 * package.
 */
package app.stylist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.itemclick.ItemClickHandler;
import app.ui.lambda.StylistNavEvent;
import app.ui.lambda.StylistViewModel;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.stylist.data.model.Package;

import java.util.Objects;

public class PackageDetailsBindingImpl3 extends PackageDetailsBinding3 implements ItemClickHandler.ItemClickCallback {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 is the package, bit 2 the view model and bit 4 a full invalidate. The initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final View.OnClickListener clickListener;

    static {
        // Slots 5 to 9 are layout views found by id. Slots 1 to 4 are the texts and image and slot
        // 0 is the root, which is why mapBindings is sized 10.
        viewIdMap.put(R.id.guidelineTop, 5);
        viewIdMap.put(R.id.guidelineBottom, 6);
        viewIdMap.put(R.id.guidelineStart, 7);
        viewIdMap.put(R.id.guidelineEnd, 8);
        viewIdMap.put(R.id.viewSeparator, 9);
    }

    /**
     * @noinspection UnnecessaryThis
     */
    public PackageDetailsBindingImpl3(@Nullable DataBindingComponent flag,
            @NonNull View intfContainer) {
        this(
                flag,
                intfContainer,
                ViewDataBinding.mapBindings(flag, intfContainer, 10, null, viewIdMap)
        );
    }

    // the layout's views are resolved first so they can be handed to the base binding
    private PackageDetailsBindingImpl3(DataBindingComponent flag,
            View intfContainer,
            Object[] bindings) {
        super(
                flag,
                intfContainer,
                0,
                (Guideline) bindings[6],
                (Guideline) bindings[8],
                (Guideline) bindings[7],
                (Guideline) bindings[5],
                (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4],
                (View) bindings[9]
        );
        packageImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        durationText.setTag(null);
        priceText.setTag(null);
        setRootTag(intfContainer);
        // Created once here, so every full rebind reattaches the same listener instance. This
        // binding is passed in as the callback that onItemClick implements.
        clickListener = new ItemClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards any pending package or view model bits. The next pass still
            // rewrites the texts and the listener, because mask 5 includes bit 4.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 98 and 172 are the package and view model variables. Any other id returns false, so
        // the caller knows this layout does not declare it.
        if (98 == variableId) {
            setPackage((Package) value);
        } else if (172 == variableId) {
            setViewModel((StylistViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackage(@Nullable Package Package) {
        this.packageDetails = Package;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row are folded into one pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StylistViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
/**
 * @noinspection UnnecessaryThis
 */

    @Override
    public void executeBindings() {
        final long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Package Package = this.packageDetails;
        String durationString = null;
        String priceString = null;
        int durationint = 0;
        String price = null;
        String packageTitle = null;

        // Mask 5 is bit 1 or bit 4, so a change to the view model alone (bit 2) skips this block.
        // Example: after setPackage on an item that is already bound, the flags are 1, and 1 & 5 =
        // 1, so the texts are recomputed while the listener is left alone.
        if ((dirtyFlagsLocal & 5) != 0) {
            // With no package, the title and price stay null and the duration is formatted with 0.
            if (Package != null) {
                packageTitle = Package.getPackageTitle();
                durationint = Package.getDurationInHours();
                price = Package.getPackagePrice();
            }
            durationString = String.format(durationText.getResources().getString(R.string.package_details_duration),
                    Integer.valueOf(durationint));
            priceString = String.format(priceText.getResources().getString(R.string.package_details_price), price);
        }
        // The listener is only attached on a full invalidate, because the same instance stays
        // valid for every package.
        if ((dirtyFlagsLocal & 4) != 0) {
            this.packageImage.setOnClickListener(this.clickListener);
        }
        // The same mask guards this block and the one that computes the values, so a text is never
        // set without its value having been recomputed in this pass.
        if ((dirtyFlagsLocal & 5) != 0) {
            TextViewBindingAdapter.setText(titleText, packageTitle);
            TextViewBindingAdapter.setText(durationText, durationString);
            TextViewBindingAdapter.setText(priceText, priceString);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        Package Package = this.packageDetails;
        StylistViewModel viewModel = this.viewModel;
        boolean modelNotNull = viewModel != null;
        // Taps before a view model is set, or while no package is set, do nothing. The package sent
        // is the last one set.
        if (modelNotNull && Package != null) {
            StylistViewModel viewModel_Instance = viewModel;
            Objects.requireNonNull(viewModel_Instance);
            // Package was just checked for null, so this parameter check always passes here.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Package, "packageDetails");
            viewModel_Instance.navigationEvents.postValue(new StylistNavEvent.OpenPackageDetails(Package));
        }
    }
}
