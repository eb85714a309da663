/*
 * Binds a return-policy screen. Two strings fill two text views, the toolbar gets a fixed title,
 * and the done button posts an empty policy state to the bound view model. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings applies only the views whose mask
 * overlaps the bits it takes. The done button's listener and the toolbar title are set only on the
 * full rebind that invalidateAll starts in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.payments.handlers.consumers.ReturnPolicyState;
import app.payments.handlers.consumers.ReturnPolicyViewModel;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

public class ReturnPolicyBinding extends EditItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewIdsMap;
    /**
     * Routes done-button clicks to onPositionClick through PositionClickListener.
     */
    @Nullable
    public final View.OnClickListener onReturnPolicyClickListener;
    /**
     * Dirty bits: 1 title field, 2 subtitle field, 8 selected item, 16 full rebind. invalidateAll
     * replaces the initial -1 with 16.
     */
    public long mDirtyFlags;

    static {
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.guidelineStart, 5);
        sViewIdsMap.put(R.id.guidelineEnd, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ReturnPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects seven views; the two guidelines come from sViewIdsMap into slots 5 and 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIdsMap));
    }

    // The views are mapped once and handed over, as the super call has to come first.
    private ReturnPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange always returns false.
        super(bindingComponent, view, 0,
                (MaterialButton) bindings[4],
                (Guideline) bindings[6],
                (Guideline) bindings[5],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2],
                (MafToolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.doneButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        // There is only one listener, so onPositionClick ignores its id.
        this.onReturnPolicyClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(int id, View view) {
        // selectedItem is read at click time, so the state goes to whichever view model is bound
        // when the button is pressed. With none bound, the click does nothing.
        ReturnPolicyViewModel viewModel = this.selectedItem;
        if (viewModel != null) {
            viewModel.policyState.postValue(ReturnPolicyState.ReturnPolicyStateEmpty.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter running during this pass keeps its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        String subtitle = this.subtitle;
        // 0x11 is the title field or a full rebind, and 0x12 is the subtitle field or a full
        // rebind. The title field is shown in subtitleText and the subtitle field in titleText.
        long titleDirty = dirtyFlags & 0x11L;
        long subtitleDirty = dirtyFlags & 0x12L;
        // Bit 16 comes only from invalidateAll, so later variable changes do not reapply the
        // listener or the toolbar title.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.doneButton.setOnClickListener(this.onReturnPolicyClickListener);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.return_policy_title);
        }

        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }

        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
    }

    @Override
    public void setSubtitle(@Nullable String title) {
        // Stores into the title field and sets bit 1, so this text lands in subtitleText. 106 is
        // the id that setVariable maps to this setter.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setTitle(@Nullable String subtitle) {
        // Stores into the subtitle field and sets bit 2, so this text lands in titleText. 107 is
        // the id that setVariable maps to this setter.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 meets every mask, so one pass sets the listener, the toolbar title and both
            // texts.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Maps 106 to setSubtitle, 107 to setTitle and 172 to setSelectedItem. Unknown ids return
        // false.
        if (106 == variableId) {
            this.setSubtitle((String) value);
        } else if (107 == variableId) {
            this.setTitle((String) value);
        } else if (160 == variableId) {
            String heading = (String) value;
        } else {
            if (172 != variableId) {
                return false;
            }
            this.setSelectedItem((ReturnPolicyViewModel) value);
        }

        return true;
    }

    @Override
    public void setSelectedItem(@Nullable ReturnPolicyViewModel selectedItem) {
        this.selectedItem = selectedItem;
        synchronized (this) {
            // Bit 8 appears in no mask of executeBindings, so a new view model updates no view. It
            // only changes which model the done button posts to.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
