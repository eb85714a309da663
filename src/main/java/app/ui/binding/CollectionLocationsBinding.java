/*
 * Concrete binding for the collection-locations screen: the constructor pulls four views from the
 * inflated tree, clears their binding tags and schedules a first bind, after which executeBindings
 * sets the toolbar title from a string resource. A flag word guarded by the object's lock records
 * pending work; invalidateAll sets it and executeBindings consumes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import app.util.MiscHelpersKt;
import app.collection.locations.CollectionLocationViewModel;

public class CollectionLocationsBinding extends ToolbarRecyclerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long pendingFlags = -1;

  static {
    sViewsWithIds.put(R.id.viewSeparator, 2);
    sViewsWithIds.put(R.id.recyclerCollectionLocations, 3);
  }

  public CollectionLocationsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CollectionLocationsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots must match these casts: 0 is the root layout, 1 the toolbar, 2 the separator and
    // 3 the list. A mismatch throws ClassCastException.
    super(bindingComponent, root, 0, (MafToolbar) bindings[1], (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[3], (View) bindings[2]);
    this.toolbar.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long pendingFlags;
    // Copies and clears the flags under the lock, so an invalidation that arrives during this pass
    // is kept for the next one.
    synchronized(this) {
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    if ((pendingFlags & 0x2L) != 0) {
        MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_collection_locations);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, and a value of the wrong type throws ClassCastException.
    if (172 == variableId) {
      setViewModel((CollectionLocationViewModel) variable);
    }
    else  {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CollectionLocationViewModel viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
