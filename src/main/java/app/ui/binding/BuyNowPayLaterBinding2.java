/*
 * Binds a layout whose only mapped child is a BuyNowPayLaterView and which declares no data
 * variables. The constructor maps the views, hands that child to the superclass and then marks
 * everything dirty. executeBindings only resets the dirty flag and writes nothing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.quaritro.mafpay.views.BuyNowPayLaterView;

public class BuyNowPayLaterBinding2 extends BuyNowPayLaterBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        // The view with this id lands in slot 1 of the mapped bindings array, while slot 0 holds
        // the tagged root.
        viewIdIndex.put(R.id.buttonTabby, 1);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public BuyNowPayLaterBinding2(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // A count of 2 sizes the mapped array to cover slot 0 and slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private BuyNowPayLaterBinding2(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] binding) {
        super(bindingComponent, root, 0, (BuyNowPayLaterView) binding[1]);

        this.rootLayout = (LinearLayout) binding[0];
        // The tag was only needed to locate the layout during mapping, so it is cleared once the
        // view is held.
        this.rootLayout.setTag(null);

        super.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
