/*
 * Drives a vehicle section's title, list and button from three values. Each setter stores its
 * value, sets its own dirty bit (count 0x1, expanded 0x2, loading 0x4), notifies observers and
 * requests a rebind; invalidateAll sets 0x8. executeBindings copies and clears the flags, then
 * uses masks to redo only what changed: the title depends on the count, the list on the expanded
 * flag, and the button on both the expanded and loading flags. Bits from 0x10 upward are added
 * only to the local copy, to record which branch each test took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;

public class VehicleSectionBindingImpl extends VehicleSectionBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The guidelines, arrow and divider fill slots 4 to 7. Slot 0 (root) and slots 1 to 3
        // (title, list, button) are read in the constructor.
        VIEW_IDS.put(R.id.guidelineStart, 4);
        VIEW_IDS.put(R.id.guidelineEnd, 5);
        VIEW_IDS.put(R.id.imageArrow, 6);
        VIEW_IDS.put(R.id.viewDivider, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public VehicleSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    // The views are mapped once and handed on by index.
    private VehicleSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow VehicleSectionBinding's parameter order, so guidelineEnd from slot 5
        // comes before guidelineStart from slot 4.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (Guideline) bindings[5],
                (Guideline) bindings[4],
                (ImageView) bindings[6],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1],
                (View) bindings[7]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside every mask that executeBindings tests first (0x9, 0xe, 0xa), so
            // a full invalidation recomputes the title, the list and the button.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 169, 168 and 170 go to the count, expanded and loading setters. Any other id returns
        // false.
        if (169 == variableId) {
            setRegisteredCount((Integer) variable);
        } else if (168 == variableId) {
            setExpanded((Boolean) variable);
        } else if (170 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegisteredCount(@Nullable Integer RegisteredCount) {
        this.mRegisteredCount = RegisteredCount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer registeredCount = mRegisteredCount;
        Boolean expanded = mExpanded;
        Boolean loading = mLoading;
        boolean registeredCountInt0 = false;
        boolean expandedUnboxed = false;
        boolean loadingUnboxed = false;
        int recyclerViewVisibility = 0;
        int buttonVisibility = 0;
        String titleResourcesGetStringRString = null;
        String titleText = null;

        // Mask 0x9 means the count changed or everything is dirty. safeUnbox turns a null count
        // into 0, so null and 0 both give false. A positive count sets 0x80, which lets the
        // formatted title be built below.
        if ((dirtyFlags & 0x9L) != 0) {
            // read (registeredCount) > (0)
            registeredCountInt0 = ViewDataBinding.safeUnbox(registeredCount) > 0;
            if (registeredCountInt0) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // Mask 0xe covers the expanded flag, the loading flag and a full invalidation, because the
        // button's visibility needs expanded even when only loading changed. When expanded is
        // false, bit 0x10 is set, and that bit later allows loading to be read.
        if ((dirtyFlags & 0xeL) != 0) {
            // read safeUnbox(expanded)
            expandedUnboxed = ViewDataBinding.safeUnbox(expanded);
            if (expandedUnboxed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= expandedUnboxed ? 0x200L : 0x100L;
            }
            // the list is hidden while expanded is set
            recyclerViewVisibility = (dirtyFlags & 0xaL) != 0 && expandedUnboxed ? View.GONE : View.VISIBLE;
        }
        // Example: a count of 3 on a full invalidation has set 0x80, so 3 is formatted into the
        // registered-vehicles string.
        if ((dirtyFlags & 0x80L) != 0) {
            // read String.format(title.getResources().getString(R.string.smart_parking_registered_vehicles), registeredCount)
            titleResourcesGetStringRString = String.format(title.getResources().getString(R.string.smart_parking_registered_vehicles), registeredCount);
        }
        // Loading is read only when expanded is false, because an expanded section hides the
        // button whatever loading holds; a null loading unboxes to false.
        if ((dirtyFlags & 0x10L) != 0) {
            // read safeUnbox(loading)
            loadingUnboxed = ViewDataBinding.safeUnbox(loading);
        }
        // buttonVisibility starts at 0, which equals View.VISIBLE, so the button shows unless it
        // is hidden here. Example: expanded false and loading true give GONE, while both false
        // keep the button visible.
        if ((dirtyFlags & 0xeL) != 0) {
            // the button is hidden while expanded or loading is set
            boolean hideButton = expandedUnboxed || loadingUnboxed;
            dirtyFlags |= hideButton ? 0x800L : 0x400L;
            if (hideButton) {
                buttonVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A count that is null or not above 0 sets the title to an empty string, so old text
            // is not left behind.
            titleText = registeredCountInt0 ? titleResourcesGetStringRString : "";
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
        // The list is touched only when the expanded flag changed or everything is dirty, so a
        // change to loading alone never resets its visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
}
