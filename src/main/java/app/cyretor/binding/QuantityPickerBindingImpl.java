/*
 * Shows a quantity, a subtitle and a limit as text. Each setter stores its value, sets one dirty
 * bit (0x1 limit, 0x2 subtitle, 0x4 quantity) and requests a rebind. invalidateAll sets 0x8, which
 * every mask includes. executeBindings then rewrites only the text views whose own bit or the
 * full-invalidation bit is set. Nothing here is observable, so no field-change callbacks arrive.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;

import app.util.MiscHelpersKt;

@SuppressWarnings("Deprecation")
public class QuantityPickerBindingImpl extends QuantityPickerBinding {

    /**
     * Only the back button is found by id, at slot 4; the root and the three text views occupy
     * slots 0 to 3.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageBack, 4);
    }

    @NonNull
    public final RelativeLayout container;

    public long dirtyFlags;

    public QuantityPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, null, viewIds));
    }

    private QuantityPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields: no LiveData or observable is registered.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        dirtyFlags = -1L;
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        quantityView.setTag(null);
        subtitleView.setTag(null);
        limitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so setters racing with this pass set new
        // bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Integer limitValue = limit;
        final String subtitleValue = subtitle;
        final Integer quantityValue = quantity;
        String CharSequence3 = null;
        String CharSequence2 = null;

        final long DIRTY1 = 0x9L;
        if ((dirtyFlags & DIRTY1) != 0) {
            // safeUnbox turns a null limit into 0, so the limit text is built from "0" rather than
            // failing. A limit of 12 passes "12" to concatPair along with "/".
            CharSequence3 = MiscHelpersKt.concatPair("/", String.valueOf(safeUnbox(limitValue)));
        }
        final long DIRTY2 = 0xaL;
        // 0xc covers quantity changes and full invalidation. The subtitle needs no conversion and
        // is written as stored.
        final long DIRTY3 = 0xcL;
        if ((dirtyFlags & DIRTY3) != 0) {
            // A null quantity becomes "0"; a quantity of 7 becomes "7".
            CharSequence2 = String.valueOf(safeUnbox(quantityValue));
        }
        if ((dirtyFlags & DIRTY3) != 0) {
            TextViewBindingAdapter.setText(quantityView, CharSequence2);
        }
        if ((dirtyFlags & DIRTY2) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitleValue);
        }
        if ((dirtyFlags & DIRTY1) != 0) {
            TextViewBindingAdapter.setText(limitView, CharSequence3);
        }
    }

    @Override
    public void setLimit(@Nullable Integer Limit) {
        this.limit = Limit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.quantity = Quantity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them, since 0x8 alone already
            // selects all three text views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Always false: with no registered observables there is nothing to react to.
        return false;
    }

    /**
     * Ids 164, 160 and 30 match the ids each setter passes to notifyPropertyChanged. Any other id
     * returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        if (164 == variableId) {
            setLimit((Integer) variable);
        } else if (160 == variableId) {
            setSubtitle((String) variable);
        } else if (30 == variableId) {
            setQuantity((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
