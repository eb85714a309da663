/*
 * Declares a row with title and subtitle text views and two bindable strings, mTitle and
 * mSubtitle; a concrete subclass implements setTitle to apply the title to its view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Like mSubtitle, this starts as null until a value is set.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleSubtitleBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // Super first; the two final text view fields are then assigned from their arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitle(@Nullable String title);
}
