/*
 * Binds a trends search header that switches on a selected count. A positive count shows the
 * included vehicleCount binding and the title and makes the subtitle invisible; zero or null hides
 * both and shows the subtitle. setSelectedCount sets bit 0x2, and invalidateAll sets bit 0x4 and
 * also invalidates the included binding. executeBindings applies the visibilities, passes the
 * count on, loads a GIF only on full invalidation and finally runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.util.AppExtensionsKt;

import com.belongi.citycenter.R;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public class TrendsSearchBindingImpl extends TrendsSearchBinding {
    /**
     * Root slot 0 includes layout_trends_search_filter_selected into slot 5, which becomes
     * vehicleCount.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    static {
        includedLayouts.setIncludes(0, new String[]{"layout_trends_search_filter_selected"}, new int[]{5}, new int[]{R.layout.layout_trends_search_filter_selected});
        viewIdMap.put(R.id.layoutTopBar, 4);
        viewIdMap.put(R.id.recyclerProducts, 6);
    }

    public TrendsSearchBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includedLayouts, viewIdMap));
    }

    private TrendsSearchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 4 and 6 come from viewIdMap, and slot 3 is cast to ImageView. A local field count
        // of 1 reserves the slot through which vehicleCount changes arrive.
        super(component, root, 1, (VehicleCountBinding) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[4], (ImageView) bindings[3], (BaseRecyclerView) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);
        setContainedBinding(vehicleCount);
        rootLayout.setTag(null);
        gifImage.setTag(null);
        textViewSubtitle.setTag(null);
        textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidate bit and the only bit that reloads the GIF.
            dirtyFlags = 4L;
        }
        vehicleCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (vehicleCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleCount((VehicleCountBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVehicleCount(VehicleCountBinding VehicleCount, int fieldId) {
        // Field id 0 from the included binding sets bit 0x1. No step in executeBindings tests that
        // bit, but every pass still ends with executeBindingsOn(vehicleCount).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= (long) 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the id setSelectedCount passes to notifyPropertyChanged. Other ids return false.
        if (50 == variableId) {
            setSelectedCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedCount(@Nullable Integer selectedCount) {
        this.mSelectedCount = selectedCount;
        synchronized (this) {
            // Bit 0x2 marks a new count. OR keeps any pending 0x4.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vehicleCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean selectedCountGreaterThanZero;
        int viewVisibility = 0;
        int subtitleVisibility = 0;
        Integer selectedCount;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        selectedCount = mSelectedCount;
        // Mask 0x6 covers both a new count and a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into 0, so a missing count behaves like zero.
            selectedCountGreaterThanZero = ViewDataBinding.safeUnbox(selectedCount) > 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedCountGreaterThanZero) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: a count of 3 makes vehicleCount's root and the title VISIBLE and the
            // subtitle INVISIBLE, so the subtitle keeps its space. A count of 0 makes the first
            // two GONE and the subtitle VISIBLE.
            viewVisibility = selectedCountGreaterThanZero ? View.VISIBLE : View.GONE;
            subtitleVisibility = selectedCountGreaterThanZero ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            vehicleCount.getRoot().setVisibility(viewVisibility);
            // The possibly null Integer is handed to the included binding as it is.
            vehicleCount.setCount(selectedCount);
            textViewSubtitle.setVisibility(subtitleVisibility);
            textViewTitle.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on bit 0x4, so the GIF is set on the first bind and after invalidateAll,
            // not on each count change.
            AppExtensionsKt.setGifImage(gifImage, R.raw.mafgif);
        }
        // Runs the included binding's pending work on every pass, after its count has been set
        // above.
        executeBindingsOn(vehicleCount);
    }
}
