/*
 * Declares the views and bindable state for a store details screen. There are three
 * ConstraintLayout Groups for details, actions and loading, logo and cover images, a nested store
 * header binding, and text views for name, address, phone, hours and distance. The bindable values
 * are a NorleMexActions view model, a Store and a Boolean selected flag, each set through an
 * abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.Store;

import app.norlemex.NorleMexActions;

public abstract class StoreDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group actionsGroup;

  @Bindable
  public NorleMexActions storeViewModel;

  @NonNull
  public final Group loadingGroup;

  @Bindable
  public Store store;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final StoreHeaderBinding headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView distanceText;

  @Bindable
  public Boolean selected;

  public StoreDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Group detailsGroup, Group actionsGroup, Group loadingGroup, Guideline guidelineEnd2,
      Guideline guidelineStart, ImageView iconInfo, ImageView logoImage, ImageView coverImage,
      StoreHeaderBinding headerLayout, TextView nameText, TextView addressText, TextView phoneText,
      TextView textLabel, TextView hoursText, TextView distanceText, View viewInfo, View viewInfo2) {
    // Nineteen views arrive in slot order. Guidelines, the info icon, the label and the info views
    // are not kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsGroup = detailsGroup;
    this.actionsGroup = actionsGroup;
    this.loadingGroup = loadingGroup;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.hoursText = hoursText;
    this.distanceText = distanceText;
  }

  /**
   * The parameter is named viewModel, while the field it stands for is storeViewModel.
   */
  public abstract void setViewModel(@Nullable NorleMexActions viewModel);

  public abstract void setStore(@Nullable Store store);

  public abstract void setSelected(@Nullable Boolean selected);
}
