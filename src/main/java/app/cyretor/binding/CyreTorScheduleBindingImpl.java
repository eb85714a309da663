/*
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * takes the bits; the service or listener bit rebinds the service image, name and step counter,
 * while the listener bit alone attaches the two input listeners. The view model is never read
 * while binding, only when an input is tapped.
 */
package app.cyretor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.cyretor.data.model.CyreTorService;

import app.cyretor.servicerequest.ServiceRequestState;
import app.cyretor.servicerequest.ServiceRequestViewModel;
import app.ui.listeners.PositionClickListener;
import app.util.MiscHelpersKt;

/**
 * Binds a CyreTorService and a ServiceRequestViewModel to the schedule layout. Clicks on the two
 * inputs come back through onItemClick with a source id.
 */
public class CyreTorScheduleBindingImpl extends CyreTorScheduleBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expressions are found by id. Each id maps to its slot in the bindings
    // array, slots 6 to 17, after the six tagged views in slots 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTop, 6);
    sViewsWithIds.put(R.id.cyreTorImageTopBarBack, 7);
    sViewsWithIds.put(R.id.stepTextTitle, 8);
    sViewsWithIds.put(R.id.stepCounterCurrentTextTitle, 9);
    sViewsWithIds.put(R.id.stepCounterTotalTextTitle, 10);
    sViewsWithIds.put(R.id.stepIndicatorProgressBar, 11);
    sViewsWithIds.put(R.id.cyreTorServiceLabel, 12);
    sViewsWithIds.put(R.id.cyreTorScheduleSessionLabel, 13);
    sViewsWithIds.put(R.id.cyreTorScheduleSessionDescriptionLabel, 14);
    sViewsWithIds.put(R.id.cyreTorScheduleSessionTimeLabel, 15);
    sViewsWithIds.put(R.id.cyreTorScheduleSessionTimesRecycleView, 16);
    sViewsWithIds.put(R.id.buttonProceed, 17);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Carries id 2 and is attached to primaryInput, so case 2 of onItemClick handles its clicks.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback11;
  /**
   * Carries id 1 and is attached to secondaryInput, so case 1 of onItemClick handles its clicks.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback10;

  // dirty bits: 0x1 service, 0x2 viewModel, 0x4 listeners
  public long mDirtyFlags = -1;

  public CyreTorScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots: the root, five views with bindings, and twelve views taken from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  private CyreTorScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dranotix.malls.commons.ui_components.MafPrimaryButton) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        );
    // Only the views that carry binding expressions, slots 0 to 5, were located by tag. Their tags
    // are cleared here once they are captured.
    this.primaryInput.setTag(null);
    this.secondaryInput.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.serviceImage.setTag(null);
    this.serviceName.setTag(null);
    this.stepCounter.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new PositionClickListener(this, 2);
    mCallback10 = new PositionClickListener(this, 1);
    // The listeners are created before invalidateAll, so the first executeBindings has them ready
    // to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the listener bit is set. It is also part of the 0x5 mask, so the first pass binds
        // the service views too, with null values if no service is set yet.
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
      // Two ids are accepted, one per variable; any other id returns false and changes nothing.
      if (172 == variableId) {
          setViewModel((ServiceRequestViewModel) variable);
      }
      else if (129 == variableId) {
          setService((CyreTorService) variable);
      }
      else {
          variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ServiceRequestViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 is in neither mask that executeBindings checks, so a new view model only causes
        // an empty rebind pass. Clicks read mViewModel directly, so they see the new one at once.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }
  @Override
  public void setService(@Nullable CyreTorService Service) {
    this.mService = Service;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(129);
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
    java.lang.String ServiceName = null;
    com.dranotix.malls.features.cyretor.data.model.CyreTorService service = mService;
    java.lang.String ServiceImage = null;

    // Mask 0x5 means service or listeners. For example, after setService alone the flags are 0x1,
    // and 0x1 & 0x5 is nonzero, so the service is read again.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null service leaves both strings null, and they are still written to the views below.
        if (service != null) {
          // read service.serviceName
          ServiceName = service.getServiceName();
          // read service.image
          ServiceImage = service.getImage();
        }
    }
    // Setters never set bit 0x4, so the listeners are attached only on the first pass or after a
    // later invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.primaryInput.setOnClickListener(mCallback11);
      this.secondaryInput.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      MiscHelpersKt.setDrawableWithFallback(this.serviceImage, R.drawable.ic_placeholder, this.serviceImage, ServiceImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(serviceImage.getContext(), R.drawable.ic_placeholder));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, ServiceName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCounter, ServiceName);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1 comes from secondaryInput and posts IdleState; source 2 comes from primaryInput and
    // posts PendingState. Other ids do nothing, and so does any click made while no view model is
    // set.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            ServiceRequestViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getStateEvents().postValue(ServiceRequestState.IdleState.INSTANCE);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            ServiceRequestViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getStateEvents().postValue(ServiceRequestState.PendingState.INSTANCE);
            }
            break;
        }
    }
  }
}
