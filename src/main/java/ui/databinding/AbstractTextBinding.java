/*
 * Base data binding for a row with a title and a message. Subclasses map the views and render the
 * bindable title and message into titleView and subtitleView.
 */
package ui.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
   /**
    * Set through a subclass's setVariable. Being a Spanned, the message can carry styled text into
    * subtitleView.
    */
   @Bindable
   public Spanned message;
   @Bindable
   public String title;
   @NonNull
   public final AppCompatTextView titleView;
   @NonNull
   public final AppCompatTextView subtitleView;

   public AbstractTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, AppCompatTextView subtitleView, AppCompatTextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }
}
