/*
 * Binds an action button whose visibility follows a nullable Boolean and whose clicks call
 * emitReset on a cards list view model. Each setter stores its value in the base class field,
 * raises a dirty bit and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views those bits cover. The click listener is built once in the constructor and
 * attached on the full pass; it reads the model only at click time, so a model set later still
 * gets the click. Bits: 0x1 enabled, 0x2 model, 0x4 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.cards.list.CardsListViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;

public class ListenerButtonBinding extends ActionButtonModelBinding implements PositionClickListener.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 2);
    sViewsWithIds.put(R.id.guidelineEnd, 3);
    sViewsWithIds.put(R.id.textTitle, 4);
  }

  public long mDirtyFlags = -1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener mCallback;

  public ListenerButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots: 2 to 4 from the id table above, 0 and 1 from the layout's
    // binding tags, which the constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ListenerButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dranotix.malls.commons.ui_components.MafTextButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    this.actionButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The listener reports position 1 to onPositionClick. It has to exist before invalidateAll,
    // because the first binding pass attaches it to the button.
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 4 is bit 0x4, which lies inside both masks used in executeBindings (0x4 and
        // 0x5), so a full pass attaches the listener and also recomputes visibility.
        mDirtyFlags = 4;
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
    if (135 == variableId) {
      // A value that is not a Boolean throws ClassCastException here; null passes and is later
      // unboxed to false.
      setEnabled((Boolean) variable);
    }
    else if (172 == variableId) {
      setModel((CardsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable CardsListViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 is in no mask in executeBindings, so a new model changes no view; the model only
      // matters when the button is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(172);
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
    java.lang.Boolean Enabled = this.mEnabled;
    boolean booleanEnabled = false;
    int enabledGone = 0;

    // Example: setEnabled(null) raises 0x1, safeUnbox turns null into false, and the button
    // becomes GONE; setEnabled(true) makes it VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
      if((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(enabled)
                booleanEnabled = androidx.databinding.ViewDataBinding.safeUnbox(Enabled);
      }
      if((dirtyFlags & 0x5L) != 0) {
                if(booleanEnabled) {
                    // read visible
                    dirtyFlags |= 0x10L;
                }
                else {
                    // read gone
                    dirtyFlags |= 0x8L;
                }
      }
        // read enabled ? visible : gone
        enabledGone = booleanEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setVisibility(enabledGone);
    }
  }

  @Override
  public final void onPositionClick(int index, android.view.View v) {
    boolean modelJavaLangObjectNull = false;
    CardsListViewModel model = this.mModel;

    // A click that arrives before any model is set is ignored instead of failing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
      model.emitReset();
    }
  }
}
