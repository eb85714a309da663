/*
 * Binds the scanning screen's single variable, the shopping bag count, to the bag view.
 * setShoppingBagCount marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings passes the current count to the view when either bit is set. No LiveData is
 * observed, so onFieldChange never marks anything.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.ShoppingBagView;
import com.otaliastudios.cameraview.CameraView;

public class ScanCameraBindingImpl extends ScanCameraBinding {

    /**
     * Slots 2 to 8 are found by view id, while slot 0 (the root) and slot 1 (the bag view) are
     * located by their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.camera, 2);
        viewIds.put(R.id.layoutTopBar, 3);
        viewIds.put(R.id.buttonBack, 4);
        viewIds.put(R.id.textTitle, 5);
        viewIds.put(R.id.instructionsTV, 6);
        viewIds.put(R.id.image_view_border, 7);
        viewIds.put(R.id.backTV, 8);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ScanCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    /**
     * A local field count of 0 reserves no observer slots. The root and bag view have their tags
     * cleared once they have been looked up.
     */
    private ScanCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (CameraView) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ShoppingBagView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shoppingBagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShoppingBagCount(@Nullable Integer shoppingBagCount) {
        this.mShoppingBagCount = shoppingBagCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer shoppingBagCount = this.mShoppingBagCount;
        // The 0x3 mask covers both a new count and full invalidation. A null count is passed to
        // the view as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shoppingBagView.setShoppingBagCount(shoppingBagCount);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 133 is accepted; the value is cast to Integer before it is stored.
        if (133 == variableId) {
            setShoppingBagCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
