/*
 * Concrete binding for a new-in section built on NewInBinding: it maps the title and label text
 * views, a NewInConstraint and a MafSecondaryButton, stores the root ConstraintLayout, and has no
 * bindable variables, so rebinding only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.features.calnedex.presentation.newin.view.NewInConstraint;

public class NewInBindingImpl extends NewInBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 of the five-slot array; the recyclerProducts slot is cast to NewInConstraint,
    // so that id must belong to a NewInConstraint in the layout or the constructor's cast fails.
    sViewsWithIds.put(R.id.textTitle, 1);
    sViewsWithIds.put(R.id.textLabel, 2);
    sViewsWithIds.put(R.id.recyclerProducts, 3);
    sViewsWithIds.put(R.id.buttonShopNewProducts, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nonzero means a bind pass is still owed.
   */
  public long mDirtyFlags = -1L;

  public NewInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NewInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MafSecondaryButton) bindings[4], (NewInConstraint) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets mDirtyFlags to 1 and calls requestRebind, which schedules
    // executeBindings; until that runs hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
