/*
 * Declares the typed view references and the bindable item slot for a card layout. Binding itself
 * is left to a subclass that implements setItem.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.cyretor.confirmdetails.CyreTorConfirmDetailsViewModel;

/**
 * View holder for a card with an image and title, subtitle and price texts. The bound item is a
 * CyreTorConfirmDetailsViewModel.
 */
public abstract class CyreTorCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView priceText;

  /**
   * Bindable, so property-change listeners can be told when it changes. It holds the item a
   * subclass stores through setItem.
   */
  @Bindable
  public CyreTorConfirmDetailsViewModel mItem;

  /**
   * Each view argument is stored as given, with no null check. Callers must pass the layout's
   * image and three text views in exactly this order, since fields are filled by position.
   */
  public CyreTorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setItem(@Nullable CyreTorConfirmDetailsViewModel item);
}
