/*
 * Declares the binding of a row of four tag views in a ConstraintLayout root, driven by a
 * ProductOptionsViewModel filter variable. A subclass supplies the views and implements setFilter,
 * which decides what each tag shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.details.listeners.ProductOptionsViewModel;
import com.dranotix.malls.commons.ui_components.MafTagView;

public abstract class TagsBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout root;

  /**
   * Exactly four tag views are exposed, numbered tagView1 to tagView4 in constructor order.
   */
  @NonNull public final MafTagView tagView1;

  @NonNull public final MafTagView tagView2;

  @NonNull public final MafTagView tagView3;

  @NonNull public final MafTagView tagView4;

  @Bindable public ProductOptionsViewModel filter;

  public TagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MafTagView tagView1, MafTagView tagView2, MafTagView tagView3,
      MafTagView tagView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tagView1 = tagView1;
    this.tagView2 = tagView2;
    this.tagView3 = tagView3;
    this.tagView4 = tagView4;
  }

  public abstract void setFilter(@Nullable ProductOptionsViewModel filter);

}
