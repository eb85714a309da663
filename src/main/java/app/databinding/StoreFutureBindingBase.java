/*
 * Abstract data-binding holder for a store teaser layout with two bindable values, a title string
 * and a NorleMex, plus an image and two text views kept as fields; subclasses implement setTitle
 * and setNorleMex, and both setters accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.stores.NorleMex;

public abstract class StoreFutureBindingBase extends ViewDataBinding {
  // variables
  @Bindable
  public String mTitle;

  @Bindable
  public NorleMex mNorleMex;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView label;

  /**
   * label holds storeTitle and subtitle holds storeSubtitle. Both guidelines are accepted but not
   * kept, and mTitle and mNorleMex start null.
   */
  public StoreFutureBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLineEnd, Guideline guideline, ImageView imageView, TextView storeSubtitle,
      TextView storeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = imageView;
    this.subtitle = storeSubtitle;
    this.label = storeTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setNorleMex(@Nullable NorleMex norleMex);
}
