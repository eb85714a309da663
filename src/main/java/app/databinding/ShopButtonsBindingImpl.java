/*
 * Wires two MaterialButtons to a NorleMexActions view model: each button gets a
 * PositionClickListener carrying a fixed position, and onItemClick turns that position into
 * onNavigateClicked or onScanClicked on whatever view model is set at click time. Listeners are
 * attached in executeBindings after invalidateAll; setViewModel only stores the model and requests
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.norlemex.NorleMexActions;
import app.ui.listeners.PositionClickListener;
import com.belongi.citycenter.R;
import com.google.android.material.button.MaterialButton;

public class ShopButtonsBindingImpl extends ButtonsBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only viewSpace is mapped by id, to slot 3; the two buttons and the container are found by
    // their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.viewSpace, 3);
  }

  public long mDirtyFlags = -1L;

  // listeners
  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback1;

  public ShopButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ShopButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (LinearLayout) bindings[0], (View) bindings[3]);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.buttonContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    // 83 is the id setViewModel notifies with; other ids return false.
    if (83 == variableId) {
      setViewModel((NorleMexActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NorleMexActions viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(83);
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
      mDirtyFlags = 0;
    }
    // Only the 0x2 bit from invalidateAll attaches listeners; a setViewModel call sets 0x1 alone,
    // which needs no reattach because onItemClick reads this.viewModel when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(mCallback2);
      this.secondButton.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View clickedView) {
    NorleMexActions viewModel = this.viewModel;
    boolean viewModelNotNull = (viewModel != null);
        // A null view model, or any position other than 1 or 2, makes the click do nothing.
        switch (position) {
        case 1: {
            if (viewModelNotNull) {
              viewModel.onNavigateClicked();
            }
            break;
        }
        case 2: {
            if (viewModelNotNull) {
              viewModel.onScanClicked();
            }
            break;
        }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
