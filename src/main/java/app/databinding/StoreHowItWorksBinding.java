/*
 * Binds a store's how-it-works title into textName, in a layout that also holds a pager, a dots
 * indicator, a bottom line and two guidelines. setStore records the store and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings, run later after requestRebind, reads the title
 * through store.getHowItWork() with a null check at each step and writes it to textName.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

public class StoreHowItWorksBinding extends StoreBinding3 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textName has slot 1 but no entry here; its tag is cleared after mapping, like the
        // root's.
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.sotfHowItWorksPager, 4);
        sViewsWithIds.put(R.id.sotfPageIndicator, 5);
        sViewsWithIds.put(R.id.viewLineBottom, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoreHowItWorksBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private StoreHowItWorksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view found at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone falls inside the 0x3 mask in executeBindings, so a full invalidation
                // rewrites textName even if no store was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 145 is accepted; any other id returns false so the caller knows the variable was
        // not applied.
        if (145 == variableId) {
            setStore((com.landerel.maf.data.usecases.stores.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.landerel.maf.data.usecases.stores.Store Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 145 that setVariable dispatches on is reported to property-change listeners
        // before the rebind is requested.
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setStore arriving during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landerel.maf.data.usecases.stores.Store store = this.store;
        java.lang.String storeHowItWorkHowItWorksTitle = null;
        com.landerel.maf.data.usecases.stores.HowItWork storeHowItWork = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    // read store.howItWork
                    storeHowItWork = store.getHowItWork();
                }


                if (storeHowItWork != null) {
                    // read store.howItWork.howItWorksTitle
                    storeHowItWorkHowItWorksTitle = storeHowItWork.getHowItWorksTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null store or a null howItWork leaves the title null, so textName is set to null
            // text rather than keeping an old title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, storeHowItWorkHowItWorksTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
