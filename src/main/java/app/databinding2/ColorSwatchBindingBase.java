/*
 * Holds the count text and three swatch image views of a swatch layout as public final fields. The
 * constructor sets them once from the views a subclass passes in, and the class adds no binding
 * logic beyond ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ColorSwatchBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final AppCompatImageView firstSwatch;

  @NonNull
  public final AppCompatImageView secondSwatch;

  @NonNull
  public final AppCompatImageView thirdSwatch;

  /**
   * Arguments go straight into the fields in the order given; the superclass receives only the
   * component, the root and the count of observed fields.
   */
  public ColorSwatchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView countText, AppCompatImageView firstSwatch, AppCompatImageView secondSwatch,
      AppCompatImageView thirdSwatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.firstSwatch = firstSwatch;
    this.secondSwatch = secondSwatch;
    this.thirdSwatch = thirdSwatch;
  }

}
