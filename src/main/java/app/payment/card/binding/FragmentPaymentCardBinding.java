/*
 * Binds one card row layout: five nullable inputs (highlighted, model, active, disabled, selected)
 * drive the frame background, the brand logo and which of three mirror/label pairs show. Each
 * setter stores its value, sets one dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits and recomputes only the groups those bits touch. Bit 0x20, set by
 * invalidateAll, is part of every group mask, so one full pass follows construction. Visibility
 * numbers are the Android constants: 0 visible, 4 invisible, 8 gone.
 */
package app.payment.card.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.pay.sdk.core.payment.card.model.CardBrand;
import app.core.binding.ViewBindingAdaptersKt;

import com.belongi.citycenter.R;
import com.quaritro.mafpay.views.MirrorView;

public class FragmentPaymentCardBinding extends LayoutCardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the two guidelines at array slots 8 and 9, which the private constructor reads back
        // by index.
        sViewsWithIds.put(R.id.guidelineCardStart, 8);
        sViewsWithIds.put(R.id.guidelineCardEnd, 9);
    }

    public FragmentPaymentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array of views from the root, so slot numbers here must
        // match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPaymentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (ImageView) bindings[7]
            , (MirrorView) bindings[5]
            , (MirrorView) bindings[1]
            , (MirrorView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the tags on the bound views now that they have been found.
        this.frame.setTag(null);
        this.logoView.setTag(null);
        this.mirrorTop.setTag(null);
        this.mirrorMiddle.setTag(null);
        this.mirrorBottom.setTag(null);
        this.labelTop.setTag(null);
        this.labelMiddle.setTag(null);
        this.labelBottom.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views match the defaults before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is in every group mask in executeBindings,
                // so it refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can try other bindings; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (59 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (15 == variableId) {
            setModel((CardBrand) variable);
        }
        else if (46 == variableId) {
            setActive((Boolean) variable);
        }
        else if (89 == variableId) {
            setDisabled((Boolean) variable);
        }
        else if (17 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        // Each setter stores first, then marks its bit, so a pass that sees the bit also sees the
        // new value; bits are 0x1 highlighted, 0x2 model, 0x4 active, 0x8 disabled, 0x10 selected.
        this.isHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable CardBrand Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setActive(@Nullable Boolean Active) {
        this.isActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setDisabled(@Nullable Boolean Disabled) {
        this.isDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter called during this pass marks
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean highlighted = this.isHighlighted;
        CardBrand model = this.model;
        Boolean active = this.isActive;
        Boolean disabled = this.isDisabled;
        Boolean selected = this.isSelected;

        boolean highlightedValue;
        boolean notHighlighted;
        // 0x3d covers every input except model, because the background depends on all four
        // booleans.
        if ((dirtyFlags & 0x3dL) != 0) {
            highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            dirtyFlags |= highlightedValue ? 0x2000000L : 0x1000000L;
            if ((dirtyFlags & 0x29L) != 0) {
                notHighlighted = !highlightedValue;
                dirtyFlags |= notHighlighted ? 0x2000L : 0x1000L;
            } else {
                notHighlighted = false;
            }
        } else {
            highlightedValue = false;
            notHighlighted = false;
        }

        boolean modelNotNull;
        int modelIcon;
        if ((dirtyFlags & 0x22L) != 0) {
            modelNotNull = model != null;
            dirtyFlags |= modelNotNull ? 0x8000L : 0x4000L;
            // A null model gives icon 0; for example, clearing the model sets the image resource
            // to 0 and, below, hides the logo.
            modelIcon = model != null ? model.getIconRes() : 0;
        } else {
            modelIcon = 0;
            modelNotNull = false;
        }

        boolean activeValue;
        int activeMirrorVisibility;
        int activeLabelVisibility;
        if ((dirtyFlags & 0x24L) != 0) {
            activeValue = ViewDataBinding.safeUnbox(active);
            if (activeValue) {
                dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
            } else {
                dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
            }
            // Active shows the mirror and hides the label (0 and 8); inactive makes the mirror
            // invisible but keeps its space and shows the label (4 and 0).
            activeMirrorVisibility = activeValue ? (0) : (4);
            activeLabelVisibility = activeValue ? (8) : (0);
        } else {
            activeMirrorVisibility = 0;
            activeValue = false;
            activeLabelVisibility = 0;
        }

        boolean selectedValue;
        int selectedLabelVisibility;
        int selectedMirrorVisibility;
        if ((dirtyFlags & 0x30L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedValue) {
                dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
            }
            selectedLabelVisibility = selectedValue ? (8) : (0);
            selectedMirrorVisibility = selectedValue ? (0) : (4);
        } else {
            selectedValue = false;
            selectedLabelVisibility = 0;
            selectedMirrorVisibility = 0;
        }

        // the logo is only shown for a known card brand
        boolean modelShown = (dirtyFlags & 0x8000L) != 0 && model != CardBrand.UNKNOWN;

        boolean disabledValue;
        // Disabled is read only when highlighted is false (bit 0x1000000 or 0x2000); when
        // highlighted is true the OR below is already true.
        if ((dirtyFlags & 0x1002000L) != 0) {
            disabledValue = ViewDataBinding.safeUnbox(disabled);
        } else {
            disabledValue = false;
        }

        int logoVisibility;
        if ((dirtyFlags & 0x22L) != 0) {
            if (!modelNotNull) {
                modelShown = false;
            }
            dirtyFlags |= modelShown ? 0x200L : 0x100L;
            // Invisible (4) rather than gone, so the frame keeps its size without a logo.
            logoVisibility = modelShown ? (0) : (4);
        } else {
            logoVisibility = 0;
        }

        boolean highlightedOrDisabled;
        if ((dirtyFlags & 0x3dL) != 0) {
            // Combined with selected and active below, the valid background needs (highlighted or
            // disabled) and selected and active.
            highlightedOrDisabled = highlightedValue || disabledValue;
            dirtyFlags |= highlightedOrDisabled ? 0x80000L : 0x40000L;
        } else {
            highlightedOrDisabled = false;
        }

        // selectedValue was read above only if bits 0x10 or 0x20 were set. For example, after only
        // setHighlighted(true) the flags are 0x1, so it is read again here.
        if ((dirtyFlags & 0x80000L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x30L) != 0) {
                if (selectedValue) {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
                }
            }
        }

        boolean highlightedOrDisabledAndSelected;
        if ((dirtyFlags & 0x3dL) != 0) {
            highlightedOrDisabledAndSelected = highlightedOrDisabled && selectedValue;
            dirtyFlags |= highlightedOrDisabledAndSelected ? 0x80L : 0x40L;
        } else {
            highlightedOrDisabledAndSelected = false;
        }

        // activeValue is read again for the same reason, when only the other inputs changed.
        if ((dirtyFlags & 0x80L) != 0) {
            activeValue = ViewDataBinding.safeUnbox(active);
            if ((dirtyFlags & 0x24L) != 0) {
                if (activeValue) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                }
            }
        }

        Drawable backgroundDrawableSelected;
        if ((dirtyFlags & 0x3dL) != 0) {
            // Example: highlighted false, disabled true, selected true, active true gives the
            // valid drawable; a null active unboxes to false and gives the invalid one.
            boolean validCard = highlightedOrDisabledAndSelected && activeValue;
            dirtyFlags |= validCard ? 0x8000000L : 0x4000000L;
            backgroundDrawableSelected = AppCompatResources.getDrawable(this.frame.getContext(),
                    validCard ? R.drawable.background_payment_valid_card : R.drawable.background_payment_invalid_card);
        } else {
            backgroundDrawableSelected = null;
        }

        if ((dirtyFlags & 0x3dL) != 0) {
            ViewBindingAdapter.setBackground(this.frame, backgroundDrawableSelected);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Logo image and visibility are set together so a cleared model never leaves an old
            // icon showing.
            ViewBindingAdaptersKt.setImageResource(this.logoView, modelIcon);
            this.logoView.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mirrorTop.setVisibility(activeMirrorVisibility);
            this.labelTop.setVisibility(activeLabelVisibility);
        }
        // The middle row mirrors the holder's name, so it follows the holder-name flag (active).
        if ((dirtyFlags & 0x24L) != 0) {
            this.mirrorMiddle.setVisibility(activeMirrorVisibility);
            this.labelMiddle.setVisibility(activeLabelVisibility);
        }
        // The bottom pair follows selected, while the top and middle pairs both follow active.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mirrorBottom.setVisibility(selectedMirrorVisibility);
            this.labelBottom.setVisibility(selectedLabelVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
