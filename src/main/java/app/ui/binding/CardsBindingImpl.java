/*
 * Binds the cards list layout, recording pending work as bits in mDirtyFlags and applying it in
 * executeBindings. A new view model is forwarded to the included empty-state binding. A full
 * invalidation also sets the toolbar title from a string resource. The included binding shares
 * this binding's lifecycle owner and counts toward its pending state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;

public class CardsBindingImpl extends CardsBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 2 of the four binding slots is filled by the included layout_cards_empty_state under
    // root index 0. recyclerCards is found by id into slot 3, and the root and toolbar take slots
    // 0 and 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_cards_empty_state"},
        new int[] {2},
        new int[] {R.layout.layout_cards_empty_state});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerCards, 3);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public CardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (app.ui.binding.EmptyStateBinding) bindings[2]
        , (com.dranotix.core.base.BaseRecyclerView) bindings[3]
        , (com.dranotix.malls.commons.ui_components.MafToolbar) bindings[1]
        );
    // Links the included binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.emptyStateLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Overwrites the -1 start value with bit 0x4, so the first executeBindings sets the toolbar
    // title and hands the view model to the empty state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    emptyStateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 172 is the only variable id this binding accepts. Any other id reports false, so the
      // caller can tell the variable was not set here.
      if (172 == variableId) {
          setViewModel((app.cards.list.CardsListViewModel) variable);
      }
      else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.cards.list.CardsListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Marking only bit 0x2 makes the next pass forward the model to the empty state without
        // retitling the toolbar.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyStateLayout((app.ui.binding.EmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyStateLayout(app.ui.binding.EmptyStateBinding EmptyStateLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change made while binding runs sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.cards.list.CardsListViewModel viewModel = this.viewModel;
    // Example: after setViewModel the flags are 0x2. 0x2 & 0x6 is nonzero, so the empty state gets
    // the model, while 0x2 & 0x4 is zero, so the toolbar keeps its title.
    if ((dirtyFlags & 0x6L) != 0) {
      this.emptyStateLayout.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_cards_listTitle);
    }
    // Runs the empty state's own pending bindings after it has received the model.
    executeBindingsOn(emptyStateLayout);
  }
}
