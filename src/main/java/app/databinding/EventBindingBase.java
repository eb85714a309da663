/*
 * Declares the view fields of the event details screen and its eventDetail variable. A subclass
 * passes the views through the constructor, and only nine of the sixteen are kept. No setter for
 * eventDetail is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

import app.eventdetails.EventOfferDetail;

/**
 * Base of the event details binding (EventBinding): the views it binds and its one variable, the event. The
 * navigate button, the scroll view and the unbound texts are accepted but not kept.
 */
public abstract class EventBindingBase extends ViewDataBinding {
    /**
     * An ImageView, separate from the MaterialButton navigateButton argument, which is not stored.
     */
    @NonNull
    public final ImageView buttonNavigateToStore;
    @NonNull
    public final ImageView imageEventBackground;
    @NonNull
    public final ImageView imageBackgroundGradient;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final ImageButton imageTopBarBack;
    @NonNull
    public final View layoutEventActions;
    @NonNull
    public final BaseRecyclerView imageGalleryIndicator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Protected, so only this package and subclasses can write it.
     */
    @Bindable
    protected EventOfferDetail eventDetail;

    /**
     * Four ImageView and five TextView parameters sit side by side. Swapping two arguments of the
     * same type silently assigns the wrong view; of the TextViews only subtitleText and titleText
     * are stored.
     */
    protected EventBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton navigateButton,
            ImageView buttonNavigateToStore, ImageView imageEventBackground, ImageView imageBackgroundGradient,
            ImageView imageThumbnail, ImageButton imageTopBarBack, View layoutEventActions,
            BaseRecyclerView imageGalleryIndicator, ScrollView scrollView, TextView descriptionText,
            TextView dateText, TextView subtitleText, TextView titleText, TextView locationText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonNavigateToStore = buttonNavigateToStore;
        this.imageEventBackground = imageEventBackground;
        this.imageBackgroundGradient = imageBackgroundGradient;
        this.imageThumbnail = imageThumbnail;
        this.imageTopBarBack = imageTopBarBack;
        this.layoutEventActions = layoutEventActions;
        this.imageGalleryIndicator = imageGalleryIndicator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
