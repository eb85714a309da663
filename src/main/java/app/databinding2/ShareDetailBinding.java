/*
 * Binds four string variables to a detail layout: amount, share id, title and points. Each setter
 * stores its value in a superclass field, ORs in one dirty bit (0x1, 0x2, 0x4 or 0x8) and requests
 * a rebind, while invalidateAll sets 0x10. executeBindings snapshots and clears the bits, formats
 * amount and points through string resources, and writes only to views whose own bit or the
 * full-invalidation bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.flexbox.FlexboxLayout;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;

public class ShareDetailBinding extends SmartParkingFragment {

    /**
     * Bits 0x1 to 0x8 each track one variable; 0x10 forces every bound view to refresh.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Covers slots 5 to 10 only; slots 1 to 4 are filled from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageShareLogo, 5);
        sViewsWithIds.put(R.id.textPointsTitle, 6);
        sViewsWithIds.put(R.id.layoutTags, 7);
        sViewsWithIds.put(R.id.textShareIdTitle, 8);
        sViewsWithIds.put(R.id.textShareDescription, 9);
        sViewsWithIds.put(R.id.buttonViewShareId, 10);
    }

    public ShareDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, four tagged views and six id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ShareDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MafPrimaryButton) bindings[4],
                (MafPrimaryButton) bindings[10],
                (ImageView) bindings[5],
                (FlexboxLayout) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[8]
        );
        // Only the four views this binding writes text to, plus the root, have their binding tags
        // cleared.
        this.buttonContinue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textAmount.setTag(null);
        this.textPoints.setTag(null);
        this.textShareId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Ids 9, 85, 13 and 10 match the ones each setter passes to notifyPropertyChanged; a value
        // that is not a String fails the cast with a ClassCastException.
        if (9 == variableId) {
            setAmount((String) variable);
        } else if (85 == variableId) {
            setShareId((String) variable);
        } else if (13 == variableId) {
            setTitle((String) variable);
        } else if (10 == variableId) {
            setPoints((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            // OR-ing keeps the bits from other setters, so several setter calls before one frame
            // collapse into a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setShareId(@Nullable String ShareId) {
        this.mShareId = ShareId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPoints(@Nullable String Points) {
        this.mPoints = Points;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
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
            // Snapshot, then clear under the lock, so a setter called during the pass re-marks its
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String amount = this.mAmount;
        String shareId = this.mShareId;
        String title = this.mTitle;
        String points = this.mPoints;

        // Formatting happens only when its input changed or everything was invalidated; otherwise
        // the value stays null and is never written.
        String pointsValue = null;
        // read String.format(share_amount_value, amount)
        String amountValue = (dirtyFlags & 0x11L) != 0
                ? String.format(textAmount.getResources().getString(R.string.share_amount_value), amount)
                : null;
        // 0x18 is the points bit plus the full-invalidation bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            // read String.format(share_points_value, points)
            pointsValue = String.format(textPoints.getResources().getString(R.string.share_points_value), points);
        }
        // The title goes onto buttonContinue and is refreshed for bit 0x4 or 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.buttonContinue, title);
        }
        // Example: after only setAmount, dirtyFlags is 0x1, so 0x11 matches here while 0x18, 0x14
        // and 0x12 do not, and only textAmount changes.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textAmount, amountValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textPoints, pointsValue);
        }
        // The share id is written as given, without any resource formatting.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textShareId, shareId);
        }
    }
}
