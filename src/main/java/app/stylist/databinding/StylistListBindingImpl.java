/*
 * Binds the stylist selection screen, which includes a toolbar layout and a loading layout, each
 * with its own binding. executeBindings sets the toolbar title from a string resource on the
 * initial pass and observes the view model's stateLiveData. It passes whether the state is Loaded
 * to setInvisible for the loading layout, then runs the pending bindings of both included layouts.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to both included bindings
 * so the three act as one unit.
 */
package app.stylist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.databinding2.TitleToolbarBindingBase;
import stylist.sessionrequest.StylistRequestState;
import stylist.sessionrequest.StylistRequestViewModel;

public class StylistListBindingImpl extends StylistListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Both layouts are included under binding index 0, the root, and their bindings land in slots
    // 1 (toolbar) and 2 (loading) of the four-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_loading"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_loading});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView has no binding expression, so it is found by its id and placed in slot 3.
    sViewsWithIds.put(R.id.recyclerStylists, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final PlaceholderImageBinding loadingLayout;

  public StylistListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StylistListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 is stateLiveData, registered in executeBindings, and 1 is the toolbar
    // binding, handled by onChangeToolbar.
    super(bindingComponent, root, 2
      , (TitleToolbarBindingBase) bindings[1]
      , (RecyclerView) bindings[3]
      );
    setContainedBinding(this.toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingLayout = (PlaceholderImageBinding) bindings[2];
    setContainedBinding(this.loadingLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 passes both the title test and the 0xd mask, so the first pass sets the title and
        // evaluates the loading state; the included bindings are invalidated too, so their own
        // first passes also run.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending for the whole screen.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (172 == variableId) {
      setViewModel((StylistRequestViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StylistRequestViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so LiveData used by the included layouts is observed under the same lifecycle as
    // this screen's own.
    super.setLifecycleOwner(lifecycleOwner);
      toolbar.setLifecycleOwner(lifecycleOwner);
      loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStateLiveData((LiveData<StylistRequestState>) object, fieldId);
      case 1 :
        return onChangeToolbar((TitleToolbarBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStateLiveData(LiveData<StylistRequestState> ViewModelStateLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(TitleToolbarBindingBase Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock so changes arriving during the pass are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<StylistRequestState> viewModelStateLiveData = null;
    java.lang.String getRootResourcesGetStringStylistStylistsChooseStylist = null;
    android.content.res.Resources getRootResources = null;
    StylistRequestState viewModelStateLiveDataGetValue = null;
    android.view.View getRoot = null;
    boolean isStateLoaded = false;
    StylistRequestViewModel viewModel = mViewModel;

    // 0xd combines stateLiveData (0x1), view model (0x4) and the initial pass (0x8); a toolbar
    // change (0x2) alone does not reach this block.
    if ((dirtyFlags & 0xdL) != 0) {



      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.stateLiveData
          viewModelStateLiveData = viewModel.stateLiveData;
        }
        // Registers the current stateLiveData as local field 0, so a new state value sets bit 0x1
        // and reruns this block.
        updateLiveDataRegistration(0, viewModelStateLiveData);


        // A null view model or a LiveData with no value leaves the state null; instanceof on null
        // is false, so isStateLoaded stays false.
        if (viewModelStateLiveData != null) {
          // read viewModel.stateLiveData.getValue()
          viewModelStateLiveDataGetValue = viewModelStateLiveData.getValue();
        }


        // read viewModel.stateLiveData.getValue() is StylistRequestState.Loaded
        isStateLoaded = (viewModelStateLiveDataGetValue) instanceof StylistRequestState.Loaded;
      }
    }
    // The title depends only on resources, so it is read on the initial pass and not recomputed
    // when the state changes.
    if ((dirtyFlags & 0x8L) != 0) {
      // read getRoot()
      getRoot = getRoot();
      // read getRoot().getResources()
      getRootResources = getRoot.getResources();
      // read getRoot().getResources().getString(R.string.stylist_stylists_choose_stylist)
      getRootResourcesGetStringStylistStylistsChooseStylist = getRootResources.getString(R.string.stylist_stylists_choose_stylist);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      toolbar.setTitle(getRootResourcesGetStringStylistStylistsChooseStylist);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Example: when stateLiveData holds a Loaded state, true is passed to setInvisible for the
      // loading layout's root; any other state, or null, passes false.
      ViewBindingAdaptersKt.setInvisible(this.loadingLayout.getRoot(), isStateLoaded);
    }
    // The included bindings run after this binding's own updates, so the title just set on the
    // toolbar is applied in this same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(loadingLayout);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.stateLiveData
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
