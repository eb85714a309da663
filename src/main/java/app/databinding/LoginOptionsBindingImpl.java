/*
 * Concrete binding for the login-options layout: the constructor maps views under the root into a
 * nine-slot array by id, hands them to the base class and marks the binding dirty. It has no
 * variables, so a bind pass only clears mDirtyFlags, and hasPendingBindings reports true from each
 * invalidateAll until executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;

public class LoginOptionsBindingImpl extends LoginOptionsBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot in the array that mapBindings fills; slot 0 is left for the root
    // layout.
    sViewsWithIds.put(R.id.imageIndicator, 1);
    sViewsWithIds.put(R.id.textLoginToContinue, 2);
    sViewsWithIds.put(R.id.textSubtitle, 3);
    sViewsWithIds.put(R.id.buttonContainer, 4);
    sViewsWithIds.put(R.id.buttonLogIn, 5);
    sViewsWithIds.put(R.id.buttonRegister, 6);
    sViewsWithIds.put(R.id.buttonGuest, 7);
    sViewsWithIds.put(R.id.imageBottomIndicator, 8);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public LoginOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private LoginOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The casts follow the slot numbers above, e.g. buttonContainer is slot 4 and buttonGuest slot
    // 7; changing the map without changing these casts yields a ClassCastException or the wrong
    // view in a field.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (MaterialButton) bindings[7], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (ImageView) bindings[8], (ImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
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
