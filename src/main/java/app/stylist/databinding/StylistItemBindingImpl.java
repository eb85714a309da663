/*
 * Binds a stylist card by copying the stylist's name and image URL into the views in
 * executeBindings. The root layout's click listener is an ItemClickHandler that holds this binding
 * as its callback with id 1. onItemClick reads the stylist and view model current at click time,
 * then posts a SelectStylist event for that stylist to the view model's events.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.stylist.data.model.Stylist;

import stylist.sessionrequest.SessionRequestEvent;
import stylist.sessionrequest.StylistRequestViewModel;
import app.ui.itemclick.ItemClickHandler;
import app.util.MiscHelpersKt;

public class StylistItemBindingImpl extends StylistItemBinding implements ItemClickHandler.ItemClickCallback {

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public StylistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root layout, image and name, which the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private StylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: neither variable is observed, so property changes on a stylist do not
    // rebind the card until setStylist is called again.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      , (MaterialTextView) bindings[2]
      );
    this.image.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x6 mask and the listener test, so the first pass binds name, image
        // and click listener.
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
      setViewModel((StylistRequestViewModel) variable);
    }
    else if (153 == variableId) {
      setStylist((Stylist) variable);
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
      // This bit 0x1 is tested by no mask in executeBindings; the model is read when the card is
      // clicked instead.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }
  @Override
  public void setStylist(@Nullable Stylist Stylist) {
    this.mStylist = Stylist;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(153);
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
    java.lang.String stylistStylistName = null;
    Stylist stylist = mStylist;
    java.lang.String stylistImage = null;

    if ((dirtyFlags & 0x6L) != 0) {



      if ((dirtyFlags & 0x6L) != 0) {
        // A null stylist leaves name and image null, and the image helper is then given a null URL
        // with the placeholder as fallback.
        if (stylist != null) {
          // read stylist.stylistName
          stylistStylistName = stylist.getStylistName();
          // read stylist.image
          stylistImage = stylist.getImage();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      MiscHelpersKt.setDrawableWithFallback(this.image, R.drawable.ic_placeholder, this.image, stylistImage, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder));
      TextViewBindingAdapter.setText(this.name, stylistStylistName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached once on the initial pass. Because the handler reads the variables on each click,
      // rebinding the card to another stylist needs no new listener.
      this.rootLayout.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // stylist
    Stylist stylist = mStylist;
    boolean viewModelJavaLangObjectNull = false;
    StylistRequestViewModel viewModel = mViewModel;



    // Without a view model the click does nothing; with one, a null stylist is still posted as
    // SelectStylist(null).
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // report the selected stylist to the view model
      viewModel.events.postValue(new SessionRequestEvent.SelectStylist(stylist));
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): stylist
      flag 2 (0x4L): null
    flag mapping end*/
}
