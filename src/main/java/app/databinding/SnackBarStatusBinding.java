/*
 * Binds a status snack bar from four values set through `setVariable`: header text, value text,
 * footer text and a badge count. Each sets one dirty bit, and `executeBindings` writes them to an
 * icon image and two labels. Bit 16 is the full-invalidation bit and is included in every mask.
 * `invalidateAll` sets it from the constructor, so the first pass fills everything. The header
 * text serves as the icon's image URL, not as a label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.util.AppExtensionsKt;
import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;

public class SnackBarStatusBinding extends ParkingInfoBindingBase {

    @Nullable
    public static final SparseIntArray viewIdIndexes;
    /**
     * Bits: 1 header, 2 value, 4 footer, 8 badge, 16 full invalidation; 32 and 64 are only set on
     * the local copy during a pass.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Ids of views that are not bound go to slots 4–6; the root and slots 1–3 are found by
        // tag, and the constructor clears those tags.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.guidelineStart, 4);
        viewIdIndexes.put(R.id.guidelineEnd, 5);
        viewIdIndexes.put(R.id.imageStatusMessagingSnackBar, 6);
    }

    public SnackBarStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, SnackBarStatusBinding.viewIdIndexes));
    }

    private SnackBarStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the guidelines, images and labels in the base constructor's order; there are no
        // observable local fields.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (Guideline) bindings[4], (ImageView) bindings[1], (ImageView) bindings[6], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);

        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a value set during the pass is picked up by the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String headerText = this.headerText;
        String imageUrl = null;
        String valueText = this.valueText;
        String footerText = this.footerText;
        Integer badgeCount = this.badgeCount;
        int badgeValue = 0;
        boolean hasHeader;
        // Header branch (bit 1 or 16): records in the local flags whether a header string is
        // present.
        if ((dirtyFlags & 17L) != 0L) {
            hasHeader = headerText != null;
            if ((dirtyFlags & 17L) != 0L) {
                if (hasHeader) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        } else {
            hasHeader = false;
        }

        if ((dirtyFlags & 24L) != 0L) {
            // A null badge count becomes 0.
            badgeValue = ViewDataBinding.safeUnbox(badgeCount);
        }

        if ((dirtyFlags & 17L) != 0L) {
            // A missing URL is passed on as an empty string
            imageUrl = hasHeader ? headerText : "";
        }

        if ((dirtyFlags & 17L) != 0L) {
            ImageView iconImage = this.iconImage;
            // Loads the header text as an image URL into the icon, with the same placeholder
            // drawable supplied for both drawable arguments. With bits 1 and 16 both clear, the
            // image is left untouched.
            AppExtensionsKt.loadImageUrl(iconImage,
                    imageUrl,
                    AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.ic_placeholder),
                    AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_placeholder));
        }

        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, valueText);
        }

        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.secondLabel, footerText);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // Sets the second label's left drawable from the badge value; when both bits are
            // pending, this runs after that label's text has been set.
            ViewBindingAdaptersKt.setDrawableLeft(this.secondLabel, badgeValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 16 rather than ORing, because every mask in `executeBindings` includes it.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        long flags;
        if (61 == variableId) {
            this.headerText = (String) variable;
            synchronized(this) {
                flags = this.dirtyFlags;
                flags |= 1L;
                this.dirtyFlags = flags;
            }

            this.notifyPropertyChanged(61);
            super.requestRebind();
        } else if (157 == variableId) {
            this.valueText = (String) variable;
            synchronized(this) {
                flags = this.dirtyFlags;
                flags |= 2L;
                this.dirtyFlags = flags;
            }

            this.notifyPropertyChanged(157);
            super.requestRebind();
        } else if (160 == variableId) {
            this.footerText = (String) variable;
            synchronized(this) {
                flags = this.dirtyFlags;
                flags |= 4L;
                this.dirtyFlags = flags;
            }

            this.notifyPropertyChanged(160);
            super.requestRebind();
        } else if (158 == variableId) {
            this.badgeCount = (Integer) variable;
            synchronized(this) {
                flags = this.dirtyFlags;
                flags |= 8L;
                this.dirtyFlags = flags;
            }

            this.notifyPropertyChanged(158);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
