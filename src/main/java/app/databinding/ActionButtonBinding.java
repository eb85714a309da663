package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.parking.dialog.ChatWithUsView;

/**
 * Layout with an action button, a close button, a bottom bar, a details area shown while the sheet is expanded and two text lines. It is bound to a
 * title, a subtitle and a ChatWithUsView item, each of which may be null.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final NestedScrollView detailsView;
    @Bindable
    public String title;
    @Bindable
    public ChatWithUsView item;
    @Bindable
    public String subtitle;

    /**
     * Some fields are renamed from their parameters: materialButton becomes button and
     * bottomSheetCancelButton becomes closeButton. The scroll container is the details view; the
     * guidelines, images and plain view are not stored.
     */
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton materialButton
        , ConstraintLayout container
        , Guideline guideline
        , Guideline guideline2
        , ImageButton bottomSheetCancelButton
        , ImageView primaryImage
        , ImageView secondaryImage
        , RelativeLayout bottomBar
        , NestedScrollView bottomSheetContainer
        , TextView primaryText
        , TextView secondaryText
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = materialButton;
        this.container = container;
        this.closeButton = bottomSheetCancelButton;
        this.bottomBar = bottomBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailsView = bottomSheetContainer;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable ChatWithUsView item);

    public abstract void setSubtitle(@Nullable String subtitle);

}
