/*
 * Fills a featured stylist list item and turns a tap on the whole row into navigation.
 * setViewModel sets dirty bit 1 and setStylist sets bit 2, and each then requests a rebind;
 * invalidateAll sets bit 4. executeBindings rewrites the name and image when bit 2 or 4 is set,
 * and attaches the row click listener only on bit 4. The view model is read only in onItemClick,
 * which posts an OpenStylistDetails event with the current stylist.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.MiscHelpersKt;
import app.ui.itemclick.ItemClickHandler;
import app.ui.lambda.StylistNavEvent;
import app.ui.lambda.StylistViewModel;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.stylist.data.model.Stylist;

import java.util.Objects;

public class StylistItemBindingImpl2 extends StylistItemBinding2 implements ItemClickHandler.ItemClickCallback {

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * @noinspection UnnecessaryThis
     */
    public StylistItemBindingImpl2(@Nullable DataBindingComponent flag,
            @NonNull View intfContainer) {
        // With no id map, the three slots are the tagged views: 0 is the root, 1 the image and 2
        // the name.
        this(
                flag,
                intfContainer,
                ViewDataBinding.mapBindings(flag, intfContainer, 3, null, null)
        );
    }

    // the layout's views are resolved first so they can be handed to the base binding
    private StylistItemBindingImpl2(DataBindingComponent flag,
            View intfContainer,
            Object[] bindings) {
        super(
                flag,
                intfContainer,
                0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        stylistImage.setTag(null);
        stylistName.setTag(null);
        setRootTag(intfContainer);
        // One listener instance is reused and reattached to the root on every full invalidate.
        // This binding is its ItemClickCallback.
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
            // Assigning 4 rather than OR-ing it drops pending bits 1 and 2. Nothing is lost,
            // because mask 6 includes 4 and onItemClick reads the fields directly.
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
        // 172 is the view model id, shared with the package item, and 153 is the stylist id. Any
        // other id returns false.
        if (172 == variableId) {
            setViewModel((StylistViewModel) value);
        } else if (153 == variableId) {
            setStylist((Stylist) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StylistViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setStylist(@Nullable Stylist Stylist) {
        this.stylist = Stylist;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(153);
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
        Stylist stylist = this.stylist;
        String stylistImage = null;
        String stylistName = null;

            // Mask 6 is bits 2 and 4. Example: setViewModel alone leaves the flags at 1, and 1 & 6
            // = 0, so a change to the view model alone rebinds nothing.
            if ((dirtyFlagsLocal & 6L) != 0) {
                if (stylist != null) {
                    // read stylist.stylistName
                    stylistName = stylist.getStylistName();
                    // read stylist.image
                    stylistImage = stylist.getImage();
                }
            }
        if ((dirtyFlagsLocal & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlagsLocal & 6)!= 0){
            // The locals shadow the view fields of the same names, so the views are reached
            // through this. With no stylist, both the image string and the name are null. The
            // placeholder is passed both as a resource id and as a loaded drawable.
            MiscHelpersKt.setDrawableWithFallback(this.stylistImage, R.drawable.ic_placeholder,
                    this.stylistImage,
                    stylistImage,
                    AppCompatResources.getDrawable(this.stylistImage.getContext(),R.drawable.ic_placeholder)
            );
            TextViewBindingAdapter.setText(this.stylistName, stylistName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        StylistViewModel viewModel = this.viewModel;
        Stylist stylist = this.stylist;
        boolean modelNotNull = viewModel != null;
        // Only the view model is checked here; the stylist sent is whichever one was last passed
        // to setStylist.
        if (modelNotNull) {
            StylistViewModel viewModel_Instance = viewModel;
            Objects.requireNonNull(viewModel_Instance);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stylist, "stylist");
            viewModel_Instance.navigationEvents.postValue(new StylistNavEvent.OpenStylistDetails(stylist));
        }
    }
}
