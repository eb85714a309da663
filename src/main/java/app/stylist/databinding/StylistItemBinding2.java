/*
 * Declares the views and bindable variables of the featured stylist list item: a name text and an
 * image, plus the Stylist shown and the view model that receives taps. The implementation stores
 * both variables through the abstract setters and binds the name and image. inflate builds the
 * binding from the list item layout without attaching it to a parent.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.lambda.StylistViewModel;

import com.dranotix.malls.features.stylist.data.model.Stylist;

public abstract class StylistItemBinding2 extends ViewDataBinding {

    public static final int NONE_FLAG = 0;
    @NonNull
    public final TextView stylistName;
    @NonNull
    public final AppCompatImageView stylistImage;
    @Bindable
    public StylistViewModel viewModel;
    @Bindable
    public Stylist stylist;

    public StylistItemBinding2(Object bindingComponent,
            View intfContainer,
            int localFieldCount,
            AppCompatImageView stylistImage,
            TextView stylistName) {
        // Only the image and the name are kept. The caller's localFieldCount goes straight to
        // ViewDataBinding.
        super(
                bindingComponent, intfContainer, localFieldCount);
        this.stylistImage = stylistImage;
        this.stylistName = stylistName;
    }

    public abstract void setStylist(@Nullable Stylist Stylist);

    public abstract void setViewModel(@Nullable StylistViewModel viewModel);

  /** Inflates R.layout.list_item_featured_stylist, as generated bindings do. */
  public static StylistItemBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.list_item_featured_stylist, null, false);
  }
}
