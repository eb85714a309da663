/*
 * Abstract data-binding holder for a section with a logo, a view-all button and a BaseRecyclerView
 * list; it exposes those three views under shorter names and has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseRecyclerView recycler;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonViewAll, Guideline endGuideLine, Guideline guideline, ImageView imageLogo,
      BaseRecyclerView recyclerViewManufacturers, TextView textTitle, TextView textViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from the layout ids: button holds buttonViewAll, image holds imageLogo
    // and recycler holds recyclerViewManufacturers.
    this.button = buttonViewAll;
    this.image = imageLogo;
    this.recycler = recyclerViewManufacturers;
  }
}
