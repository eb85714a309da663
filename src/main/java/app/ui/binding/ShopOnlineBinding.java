/*
 * Concrete binding for the shop-online screen, which has no bound variables. It maps a root
 * layout, a toolbar, a choose-category text and a categories list, then sets the toolbar title
 * from R.string.calnedex_shop_online once per invalidation. Its dirty-flag handling is the same
 * single-bit cycle as NewCategoriesBinding, with one extra mapped view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.util.MiscHelpersKt;

public class ShopOnlineBinding extends RecyclerToolbarTitleBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The choose-category text goes to slot 2 and the recycler to slot 3, both found by id. This
    // is why the constructor clears tags only on the root and the toolbar.
    viewIdMap.put(R.id.textChooseCategory, 2);
    viewIdMap.put(R.id.recyclerCategories, 3);
  }

  /**
   * This starts as all bits set; the constructor's invalidateAll then sets it to 0x1, the only bit
   * executeBindings reads.
   */
  public long mDirtyFlags = -1;

  public ShopOnlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has four slots: 0 is the root, 1 is the toolbar, and 2 and 3 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ShopOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (MafToolbar) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // The initial rebind is requested here, so the toolbar title is applied on the first
    // executeBindings pass without any setter being called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means that a requestRebind racing with this pass
    // re-marks the flag and triggers another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Only this title is bound. Because no variables exist, later passes after the first do
        // nothing unless invalidateAll runs again.
        MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_shop_online);
    }
  }
}
