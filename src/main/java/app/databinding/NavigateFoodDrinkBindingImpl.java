/*
 * Concrete binding for the food-and-drink navigation layout with no variables: construction maps
 * five views, passes them to the base class and invalidates, and each bind pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;

public class NavigateFoodDrinkBindingImpl extends NavigateFoodDrinkBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for the four child views; slot 0 of the five-slot array from mapBindings holds
    // the root.
    sViewsWithIds.put(R.id.navigationImageView, 1);
    sViewsWithIds.put(R.id.textView6, 2);
    sViewsWithIds.put(R.id.textView5, 3);
    sViewsWithIds.put(R.id.navigateFoodDrinkButton, 4);
  }

  public long mDirtyFlags = -1L;

  public NavigateFoodDrinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NavigateFoodDrinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Here bindings[0] becomes the base class's rootLayout field, so unlike the other Impl classes
    // in this package no separate rootLayout field is assigned.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // The root's tag is cleared after mapping, then setRootTag ties the root view back to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
