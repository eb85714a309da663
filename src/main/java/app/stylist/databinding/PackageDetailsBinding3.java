/*
 * Declares the views and bindable variables of the package list item: a title, price and duration
 * text and an image, plus the package being shown and the view model that handles taps. The
 * implementation stores the variables through setPackage and setViewModel and fills the views in
 * its rebind pass. The static inflate builds a binding from the list item layout.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.lambda.StylistViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.stylist.data.model.Package;

public abstract class PackageDetailsBinding3 extends ViewDataBinding {

    public static final int NONE_FLAG = 0;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final AppCompatImageView packageImage;
    /**
     * Written by setPackage and read both when the texts are bound and when the image is tapped.
     */
    @Bindable
    public Package packageDetails;
    @Bindable
    public StylistViewModel viewModel;

    /**
     * The guidelines and separator are accepted so the arguments line up with the layout's views,
     * but they are not kept. Only the image and the three texts are stored.
     */
    public PackageDetailsBinding3(Object bindingComponent,
            View intfContainer,
            int localFieldCount,
            Guideline guidelineBottom,
            Guideline guidelineEnd,
            Guideline guidelineStart,
            Guideline guidelineTop,
            AppCompatImageView packageImage,
            MaterialTextView titleText,
            MaterialTextView durationText,
            MaterialTextView priceText,
            View viewSeparator) {
        super(
                bindingComponent, intfContainer, localFieldCount);
        this.packageImage = packageImage;
        this.titleText = titleText;
        this.durationText = durationText;
        this.priceText = priceText;
    }

    public abstract void setPackage(@Nullable Package packageDetails);

    public abstract void setViewModel(@Nullable StylistViewModel viewModel);

  /** Inflates R.layout.list_item_package, as generated bindings do. */
  public static PackageDetailsBinding3 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToParent set to false, the returned root is not attached, so
    // the caller must add it to a parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belongi.citycenter.R.layout.list_item_package, null, false);
  }
}
