/*
 * Binds the view model's selected service into name, HTML description and joined tag texts, and
 * routes button clicks to a ServiceDetailsCallbacks object. Setters set a dirty bit and request a
 * rebind; executeBindings rebinds the texts when the view model or listener bit is set. The
 * selected service is read once per pass and not observed, so a later change shows only after
 * setViewModel or invalidateAll runs again.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.cyretor.servicedetails.ServiceDetailsCallbacks;
import app.cyretor.servicedetails.ServiceSelectionViewModel;
import app.ui.listeners.PositionClickListener;

public class CyreTorServiceDetailBindingImpl extends CyreTorServiceDetailBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight views are located by id into slots 6 to 13. Slots 0 to 5 hold the root and the five
    // views with bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayoutRoot, 6);
    sViewsWithIds.put(R.id.scrollContent, 7);
    sViewsWithIds.put(R.id.guidelineStart, 8);
    sViewsWithIds.put(R.id.guidelineEnd, 9);
    sViewsWithIds.put(R.id.recyclerImages, 10);
    sViewsWithIds.put(R.id.layoutBottomSection, 11);
    sViewsWithIds.put(R.id.viewOverlay, 12);
    sViewsWithIds.put(R.id.viewBackground, 13);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  /**
   * Carries id 2 and is attached to the action button; onItemClick case 2 handles its clicks.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  /**
   * Carries id 1 and is attached to the back button; onItemClick case 1 handles its clicks.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  // dirty bits: 0x1 actions, 0x2 viewModel, 0x4 listeners
  public long mDirtyFlags = -1;

  public CyreTorServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the root, five views with bindings, and eight views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private CyreTorServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RelativeLayout root in slot 0 is kept as mboundView0, while rootLayout is the
    // ConstraintLayout in slot 6.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[12]
        );
    this.actionButton.setTag(null);
    this.backButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.descriptionText.setTag(null);
    this.nameText.setTag(null);
    this.tagsText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the listener bit is set, and the 0x6 mask includes it, so the first pass also
        // writes the texts, as nulls if nothing is selected yet.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each accepted id matches the id its setter reports through notifyPropertyChanged; unknown
      // ids return false.
      if (83 == variableId) {
          setActions((ServiceDetailsCallbacks) variable);
      }
      else if (172 == variableId) {
          setViewModel((ServiceSelectionViewModel) variable);
      }
      else {
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setActions(@Nullable ServiceDetailsCallbacks Actions) {
    this.mActions = Actions;
    synchronized(this) {
        // No mask in executeBindings checks bit 0x1. Actions are read only when a button is
        // clicked, so a new one takes effect on the next click.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ServiceSelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    ServiceSelectionViewModel viewModel = mViewModel;
    com.dranotix.malls.features.cyretor.data.model.CyreTorService serviceResult = null;
    java.lang.String ServiceDescription = null;
    java.lang.String ServiceName = null;
    java.util.List<com.dranotix.malls.features.cyretor.data.model.Tags> ServiceTags = null;

    // Mask 0x6 means view model or listeners. For example, setActions alone gives 0x1, and 0x1 &
    // 0x6 is 0, so the texts keep their current values.
    if ((dirtyFlags & 0x6L) != 0) {


        // A null view model or an empty selection leaves all three values null, and those nulls
        // are still written to the views.
        if (viewModel != null) {
          // read viewModel.selectedService
          serviceResult = viewModel.selectedService.getValue();
        }


        if (serviceResult != null) {
          // read serviceResult.description
          ServiceDescription = serviceResult.getDescription();
          // read serviceResult.tags
          ServiceTags = serviceResult.getTags();
          // read serviceResult.serviceName
          ServiceName = serviceResult.getServiceName();
        }
    }
    // Setters never set bit 0x4, so the listeners are attached only on the first pass or after
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(mCallback2);
      this.backButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdaptersKt.setHtmlText(this.descriptionText, ServiceDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ServiceName);
      // The tag list is passed to the helper with " - " as the separator.
      ViewBindingAdaptersKt.setJoinedText(this.tagsText, ServiceTags, " - ");
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1, the back button, calls refresh; source 2, the action button, calls bindItem. With
    // no actions set, clicks do nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            ServiceDetailsCallbacks actions = mActions;
            if (actions != null) {
                actions.refresh();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            ServiceDetailsCallbacks actions = mActions;
            if (actions != null) {
                actions.bindItem();
            }
            break;
        }
    }
  }
}
