/*
 * Abstract binding for a layout with a title and a subtitle text view, holding a bindable Spanned
 * value and a bindable String title. Subclasses implement the two setters. The getters return
 * whatever those setters last stored, or null before any call.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    public Spanned mSpannedText;
    @Bindable
    public String mTitle;
    /**
     * The AppCompatImageView argument is not kept. The third text view is stored as subtitleText.
     */
    public SpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitle;
    }
    public abstract void setSpannedText(@Nullable Spanned spannedText);
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public Spanned getSpannedText() {
        return mSpannedText;
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public static final int DEFAULT_VALUE = 0;
}
