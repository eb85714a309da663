/*
 * Concrete binding for the product call-to-action layout: its constructor maps the root and three
 * child views into a four-slot array, keeps the root ConstraintLayout and invalidates, and with no
 * variables executeBindings only clears the dirty flag.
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

public class ProductCtaBindingImpl extends ProductCtaBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3; mapBindings places the root at slot 0, which the constructor casts to
    // ConstraintLayout.
    sViewsWithIds.put(R.id.imageViewProductCta, 1);
    sViewsWithIds.put(R.id.textView7, 2);
    sViewsWithIds.put(R.id.textView8, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 1.
   */
  public long mDirtyFlags = -1L;

  public ProductCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProductCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag after mapping and then calling setRootTag stores this binding on the
    // root view, so later lookups of the binding from that view find it.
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
