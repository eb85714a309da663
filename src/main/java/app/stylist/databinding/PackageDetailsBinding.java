/*
 * Abstract data-binding class for the package details layout. It exposes that layout's buttons,
 * image and text views as final fields and declares two bindable variables: a
 * PackageDetailsViewModel as the data source and a PackageDetailsListener as the click target.
 * PackageDetailsBindingImpl provides the setters, copies the selected package into the views and
 * routes the close and action clicks to the listener.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import stylist.packagedetails.PackageDetailsListener;
import stylist.packagedetails.PackageDetailsViewModel;

public abstract class PackageDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final RelativeLayout bottomSection;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final ImageView packageImage;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Source of the selected package shown in the views. Assign it through setViewModel so that a
     * rebind is scheduled.
     */
    @Bindable
    public PackageDetailsViewModel viewModel;
    /**
     * Receives dismissSheet or navigateToStylistList when the close or action button is clicked.
     * While it is null, clicks do nothing.
     */
    @Bindable
    public PackageDetailsListener handler;

    /**
     * The two Guidelines, the NestedScrollView and the two trailing Views are accepted only to
     * match the layout's view list and are not stored in fields.
     */
    public PackageDetailsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton materialButton, ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, ImageButton imageButton, ImageView imageView, RelativeLayout relativeLayout, NestedScrollView nestedScrollView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, View view2, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = materialButton;
        this.contentLayout = constraintLayout;
        this.closeButton = imageButton;
        this.packageImage = imageView;
        this.bottomSection = relativeLayout;
        this.descriptionText = materialTextView;
        this.durationText = materialTextView2;
        this.titleText = materialTextView3;
        this.priceText = materialTextView4;
    }

    public abstract void setHandler(@Nullable PackageDetailsListener packageDetailsListener);

    public abstract void setViewModel(@Nullable PackageDetailsViewModel packageDetailsViewModel);
}
