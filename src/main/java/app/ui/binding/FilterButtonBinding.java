/*
 * Binds a filter screen layout whose only dynamic work is setting the toolbar title from a string
 * resource. The constructor maps the inflated views, clears their binding tags and calls
 * invalidateAll. That call sets the single dirty bit and schedules executeBindings, which consumes
 * the bit and writes the title. The view model variable is accepted by setVariable but never
 * raises a bit, so it causes no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import productsfilter.nav.ProductsFilterViewModel;

import com.belongi.citycenter.R;

public class FilterButtonBinding extends ButtonToolbarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids put views in slots 2 to 4 of the array that mapBindings fills; slots 0 and 1 are
    // the tagged container and toolbar, whose tags the constructor clears.
    sViewsWithIds.put(R.id.textFilterTitle, 2);
    sViewsWithIds.put(R.id.recyclerFilterItems, 3);
    sViewsWithIds.put(R.id.buttonViewItems, 4);
  }

  public long mDirtyFlags = -1;

  public FilterButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FilterButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.container.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag executeBindings tests, so a full invalidation, including the
        // one at construction, is the only thing that writes the toolbar title.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (172 == variableId) {
      // the view model is accepted but not bound
      ProductsFilterViewModel viewModel = (ProductsFilterViewModel) variable;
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared inside the lock, so a bit raised after this snapshot stays set and
      // is handled by the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
            app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, com.belongi.citycenter.R.string.calnedex_filter);
    }
  }
}
