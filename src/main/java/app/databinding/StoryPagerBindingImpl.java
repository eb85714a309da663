/*
 * Concrete binding for a stories layout with a ViewPager2, a StoriesProgressView indicator and a
 * guideline: the constructor maps them by id into a four-slot array, passes them to
 * StoriesBinding, keeps the root ConstraintLayout and invalidates. It binds no variables, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.StoriesProgressView;

public class StoryPagerBindingImpl extends StoriesBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the pager, 2 the guideline and 3 the progress indicator; the constructor's casts
    // must match these slots.
    sViewsWithIds.put(R.id.viewPagerNewStoreDetail, 1);
    sViewsWithIds.put(R.id.guideline4, 2);
    sViewsWithIds.put(R.id.indicatorViewPagerStories, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public StoryPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private StoryPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // StoriesBinding receives guideline, indicator and pager in that order, which is not the slot
    // order.
    super(bindingComponent, root, 0, (Guideline) bindings[2], (StoriesProgressView) bindings[3], (ViewPager2) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only flag bit this binding uses; hasPendingBindings stays true until the
      // scheduled executeBindings resets it to 0.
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
