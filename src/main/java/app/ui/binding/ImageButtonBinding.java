/*
 * Binds a summary screen with a close button, a title label, a body label and two included
 * layouts, and carries a SummaryViewModel as its bindable item. The constructor takes eighteen
 * view arguments but keeps only five of them as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.booking.summary.SummaryViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageButton closeButton;

    /**
     * A nested binding, not a view; reach its views through its own fields.
     */
    @androidx.annotation.NonNull
    public final TitleSubtitleBinding2 footerInclude;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleLabel;

    @androidx.annotation.NonNull
    public final BookAppointmentBinding headerInclude;

    /**
     * Set through the abstract setItem, and may be null.
     */
    @Nullable
    @androidx.databinding.Bindable
    public SummaryViewModel mItem;

    @androidx.annotation.NonNull
    public final MaterialTextView bodyLabel;

    public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Guideline guideline, Guideline guideline2, ImageButton closeButton, ImageView deliveryInfoIcon,
                                 ImageView infoIcon, BookAppointmentBinding headerInclude, TitleSubtitleBinding2 footerInclude, MaterialTextView secondValueLabel, AppCompatTextView toLabel, AppCompatTextView titleLabel,
                                 MaterialTextView valueLabel, AppCompatTextView fromLabel, MaterialTextView bodyLabel, View topLineView, View rightLineView, View leftLineView,
                                 View cardLineView, View deliveryInfoLineView) {
        // Callers must pass every argument in order even though thirteen have no field.
        // headerInclude and footerInclude sit between two ImageView arguments and the text views,
        // so any shift there hands each later field the wrong object.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;

        this.titleLabel = titleLabel;
        this.bodyLabel = bodyLabel;
    }

    public abstract void setItem(@Nullable SummaryViewModel item);
}
