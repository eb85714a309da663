/*
 * Binds the stylist home header to the LiveData held by the view model. Setting the model marks a
 * dirty bit; executeBindings then reads homeLiveData, registers it as observed local field 0, and
 * pushes the cover image and title of its current value into the views. Later values of that
 * LiveData arrive through onFieldChange, set bit 0x1 and trigger another pass. The description
 * view is found by id and exposed to callers but is not bound here.
 */
package app.stylist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.ReadMoreView;
import com.dranotix.malls.features.stylist.data.model.StylistHome;

import app.ui.lambda.StylistViewModel;
import app.util.MiscHelpersKt;

public class StylistHomeBindingImpl extends StylistHomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The description has no binding expression, so it is mapped through its view id into slot 3
    // of the bindings array instead of by a tag.
    sViewsWithIds.put(R.id.stylistParagraph, 3);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public StylistHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root layout 0, image 1, title 2, and the description 3 taken from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private StylistHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, used by the homeLiveData registration made in executeBindings.
    super(bindingComponent, root, 1
      , (AppCompatImageView) bindings[1]
      , (ReadMoreView) bindings[3]
      , (TextView) bindings[2]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is within the 0x7 mask, so the first pass reads and registers the LiveData even
        // before a view model is set.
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
    if (172 == variableId) {
      setViewModel((StylistViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StylistViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHomeLiveData((LiveData<StylistHome>) object, fieldId);
    }
    return false;
  }
  /**
   * A value change on the observed LiveData arrives with field id 0 and sets bit 0x1; any other id
   * is ignored.
   */
  private boolean onChangeViewModelHomeLiveData(LiveData<StylistHome> ViewModelHomeLiveData, int fieldId) {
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
      // Clearing inside the lock means a change that lands while the views are updated is kept as
      // a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleViewModelHomeLiveDataGetValueTitle = null;
    LiveData<StylistHome> viewModelHomeLiveData = null;
    java.lang.String viewModelHomeLiveDataGetValueCoverImage = null;
    StylistHome viewModelHomeLiveDataGetValue = null;
    StylistViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x7L) != 0) {
        // With a null view model, homeLiveData stays null, so title and image below are set from
        // null values.
        if (viewModel != null) {
          // read viewModel.homeLiveData
          viewModelHomeLiveData = viewModel.homeLiveData;
        }
        // Registers whichever LiveData the current model holds as local field 0, so its later
        // changes come back through onFieldChange.
        updateLiveDataRegistration(0, viewModelHomeLiveData);


        // LiveData.getValue returns null until a value has been set, in which case cover image and
        // title stay null.
        if (viewModelHomeLiveData != null) {
          // read viewModel.homeLiveData.getValue()
          viewModelHomeLiveDataGetValue = viewModelHomeLiveData.getValue();
        }


        if (viewModelHomeLiveDataGetValue != null) {
          // read viewModel.homeLiveData.getValue().coverImage
          viewModelHomeLiveDataGetValueCoverImage = viewModelHomeLiveDataGetValue.getCoverImage();
          // read viewModel.homeLiveData.getValue().title
          titleViewModelHomeLiveDataGetValueTitle = viewModelHomeLiveDataGetValue.getTitle();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both views are updated whenever any of bits 0x1, 0x2 or 0x4 is set. For example, a new
      // LiveData value (0x1) refreshes image and title but leaves the description untouched.
      MiscHelpersKt.setDrawableWithFallback(this.image, R.drawable.ic_placeholder, this.image, viewModelHomeLiveDataGetValueCoverImage, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder));
      TextViewBindingAdapter.setText(this.title, titleViewModelHomeLiveDataGetValueTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.homeLiveData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
