/*
 * Shows a store's share tag message in a text view. setStore stores the store and marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings follows store to shareTag to shareTagMessage and
 * writes the result to nameText. Flags are taken and cleared under the object lock, so changes
 * made during a pass are not lost. Guidelines, a share container, an image and a divider are
 * located by id and passed to the superclass without being bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landerel.maf.data.usecases.stores.Store;

public class ShareBinding extends AbstractStoreNameBinding {

    /**
     * Slots 2 to 6 are found by these ids; slots 0 and 1 are not in this table, and slot 0 is the
     * root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.belongi.citycenter.R.id.guidelineEnd, 3);
        sViewsWithIds.put(com.belongi.citycenter.R.id.sotfShare, 4);
        sViewsWithIds.put(com.belongi.citycenter.R.id.imageMafShare, 5);
        sViewsWithIds.put(com.belongi.citycenter.R.id.viewLineMafShare, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;
    public ShareBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // mapBindings builds a 7-slot array, which covers the highest slot used, 6.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                7,
                null,
                sViewsWithIds
            )
        );
    }
    private ShareBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (androidx.constraintlayout.widget.Guideline) bindings[3],
            (androidx.constraintlayout.widget.Guideline) bindings[2],
            (androidx.appcompat.widget.AppCompatImageView) bindings[5],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.TextView) bindings[1],
            (android.view.View) bindings[6]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nameText is the only bound child view, so it is the only child whose tag is cleared.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setStore(@Nullable Store store) {
        this.store = store;
        synchronized(this) {
            // Bit 0x1 marks the store as changed; 145 is the same id setVariable accepts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // store
        Store store = this.store;
        com.landerel.maf.data.usecases.stores.ShareTag storeShareTag = null;
        java.lang.String storeShareTagShareTagMessage = null;

        // Example: a null store, or a store whose shareTag is null, leaves the message null, so
        // nameText is set to empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    // read store.shareTag
                    storeShareTag = store.getShareTag();
                }


                // This check is separate from the store check because a present store can still
                // return a null shareTag.
                if (storeShareTag != null) {
                    // read store.shareTag.shareTagMessage
                    storeShareTagShareTagMessage = storeShareTag.getShareTagMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, storeShareTagShareTagMessage);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; any bit in 0x3 makes the next pass rewrite nameText.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false to report that this binding has no such variable.
            if (145 == variableId) {
                setStore((com.landerel.maf.data.usecases.stores.Store) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
