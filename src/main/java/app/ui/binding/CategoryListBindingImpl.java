/*
 * Finds the layout's views, keeps a nullable toolbar title and copies it onto the MafToolbar
 * during binding passes. The setter and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears the bits, and updates the toolbar when
 * either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class CategoryListBindingImpl extends CategoryListBinding2 {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots 2 and 3 are found by view id; container and toolbar fill slots 0 and 1.
    VIEW_IDS.put(R.id.textChooseCategory, 2);
    VIEW_IDS.put(R.id.recyclerChildren, 3);
  }

  public CategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }
  private CategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
        );
    this.container.setTag(null);
    this.toolbar.setTag(null);
    // Stores this binding on root so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed: bit 0x2 makes the first pass set the title even while it is still
        // null.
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

  // 160 is the binding variable id of toolbarTitle
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this layout has no such variable.
    if (160 == variableId) {
      setToolbarTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbarTitle(@Nullable String ToolbarTitle) {
    this.toolbarTitle = ToolbarTitle;
    synchronized(this) {
      // Example: a pending 0x2 becomes 0x3, and the 0x3 mask in executeBindings matches either
      // bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot, then clear, under the lock; a setter that runs afterwards sets a new bit and
        // requests another pass.
        mDirtyFlags = 0;
    }
    java.lang.String toolbarTitle = this.toolbarTitle;
    if ((dirtyFlags & 0x3L) != 0) {
      this.toolbar.setToolbarTitle(toolbarTitle);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
