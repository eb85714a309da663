/*
 * Binds a filter screen to a ColorsFilterViewModel: the toolbar shows the view model's title, a
 * text view shows a formatted products count, and the submit button applies the selected colors.
 * The two LiveData values are observed as local fields 0 and 1. onFieldChange, setViewModel and
 * invalidateAll each record their change as a bit in dirtyFlags; executeBindings takes and clears
 * those bits under the lock, then reads and applies only what they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.core.binding.ViewBindingAdaptersKt;
import app.newproducts.filter.color.ColorsFilterViewModel;
import app.ui.listeners2.PositionClickListener;

public class ProductsCountBinding extends ListScreenBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray idToViewMap;

    /**
     * Bits: 0x1 title changed, 0x2 item count changed, 0x4 new view model, 0x8 full rebind. Starts
     * at -1, is replaced by 8 when the constructor calls invalidateAll, and is touched here only
     * under synchronized (this).
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickHandler;

    public ProductsCountBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots and no includes: slot 0 is the root, 1 the toolbar, 2 the count text, 3 the
        // submit button and 4 the list, which is mapped by id.
        this(component, view, mapBindings(component, view, 5, null, idToViewMap));
    }

    private ProductsCountBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 2, (MafPrimaryButton) bindings[3], (RecyclerView) bindings[4],
                (TextView) bindings[2], (MafToolbar) bindings[1]);
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Id 1 comes back to onPositionClick as the position. This class owns only this one listener,
        // so it ignores the position.
        this.clickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable 172 is handled, through setViewModel; other ids return false.
        if (172 != variableId) {
            return false;
        }
        setViewModel((ColorsFilterViewModel) value);
        return true;
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        idToViewMap = sparseArray;
        sparseArray.put(R.id.recyclerColors, 4);
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // With no view model set, the click does nothing.
        ColorsFilterViewModel it = this.mViewModel;
        if (it != null) {
            it.applySelectedColors();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the title, sets 0x1 and local field 1, the item count, sets 0x2, only for
        // fieldId 0; anything else returns false with the flags unchanged.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        String titleStateGetValue = null;
        boolean totalItemCountValueNull = false;
        String productsCountText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorsFilterViewModel viewModel = this.mViewModel;
        Long totalItemCountValue = null;
        if ((dirtyFlags & 15) != 0) {
            // Toolbar title
            if ((dirtyFlags & 13) != 0) {
                LiveData<String> titleState = viewModel != null ? viewModel.getTitleState() : null;
                // Re-registering follows the current view model; a null one drops observation and
                // leaves the title null.
                updateLiveDataRegistration(0, titleState);
                if (titleState != null) {
                    titleStateGetValue = titleState.getValue();
                }
            }
            // Products count text, hidden while the count is unknown
            if ((dirtyFlags & 14) != 0) {
                LiveData<Long> totalItemCount = viewModel != null ? viewModel.getTotalItemCount() : null;
                updateLiveDataRegistration(1, totalItemCount);
                if (totalItemCount != null) {
                    totalItemCountValue = totalItemCount.getValue();
                }
                // The count is formatted even when null, and that case is then hidden by passing
                // true to setInvisible. Example: a count of 12 reaches the format as 12, and the
                // flag stays false.
                productsCountText = String.format(
                        this.titleText.getResources().getString(R.string.calnedex_products_count),
                        totalItemCountValue);
                totalItemCountValueNull = totalItemCountValue == null;
            }
        }
        // The submit listener is attached only on a full rebind.
        if ((8 & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(this.clickHandler);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, productsCountText);
            ViewBindingAdaptersKt.setInvisible(this.titleText, totalItemCountValueNull);
        }
        if ((13 & dirtyFlags) != 0) {
            this.toolbar.setToolbarTitle(titleStateGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 8, which lies inside masks 13, 14 and 15, so the next pass
            // rereads both values and reattaches the listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work is just this binding's flags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ColorsFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
}
