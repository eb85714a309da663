/*
 * Looks up the balance form's views by id and passes the submit button, the card number input, its
 * layout and the error text up to CardFormBinding. It keeps only the root layout itself. With no
 * variables or observed fields, its dirty flag only tracks whether the first, empty bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_balance_query (gift card balance enquiry). It binds no data; the fragment
 * sets the views itself.
 */
public class CardBalanceBinding extends CardFormBinding {

  /**
   * Slot numbers 1 to 4 decide which constructor argument each view becomes. Slot 0 is the root,
   * hence 5 slots in mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonSubmit, 1);
    sViewsWithIds.put(R.id.editTextCardNumber, 2);
    sViewsWithIds.put(R.id.inputLayoutCardNumber, 3);
    sViewsWithIds.put(R.id.textCardNumberError, 4);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public CardBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private CardBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Only slots 1 to 4 fill CardFormBinding's view arguments. Every other argument is passed as
    // null.
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[3], null, null, (TextView) bindings[4], null, null, null);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag on the root layout after lookup. setRootTag then tags the root view with this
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
    // Reports every variable id as set, although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flag, since there is nothing for this binding to write.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
