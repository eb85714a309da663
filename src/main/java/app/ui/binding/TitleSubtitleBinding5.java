/*
 * Holds the title and subtitle text views of a two-line layout, together with bindable title and
 * subtitle strings. The getters read the public fields, which stay null until they are set. The
 * setters that store the values and refresh the views are abstract.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding5 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    // variables
    @androidx.databinding.Bindable
    public java.lang.String title;
    @androidx.databinding.Bindable
    public java.lang.String subtitle;

    public TitleSubtitleBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleLabel
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , android.view.View separator2
    ) {
        // The titleText and subtitleText fields come from the first and third constructor
        // arguments, so callers must keep that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    @Nullable
    public java.lang.String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);
}
