/*
 * Declares the typed view handles and bindable variables for a stylist detail sheet layout. The
 * sheet has a close button, a book button, name, bio and tags texts, an image list and the layouts
 * that hold them. A concrete subclass maps the inflated views and passes them into the
 * constructor. It also implements the two abstract setters, which store the view model and the
 * action handler.
 */
package app.stylist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import stylist.details.StylistDetailsView;
import stylist.details.StylistDetailsViewModel;

public abstract class StylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bookButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout bottomSectionLayout;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final MaterialTextView bioText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView tagsText;

  /**
   * Source of the stylist shown on the sheet; written by setViewModel and may be null.
   */
  @Bindable
  public StylistDetailsViewModel viewModel;

  /**
   * Receiver of the close and book clicks. The subclass reads it at click time, so it may be set
   * after the views are first bound.
   */
  @Bindable
  public StylistDetailsView actionHandler;

  /**
   * Receives every mapped view, including guidelines, the scroll container, background and
   * overlay, but stores only eight of them as fields. _localFieldCount is the number of observable
   * slots the subclass will watch.
   */
  public StylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bookButton, ConstraintLayout rootLayout, Guideline guidelineEnd,
      Guideline guidelineStart, ImageButton closeButton, RelativeLayout bottomSectionLayout,
      RecyclerView imagesRecycler, NestedScrollView scrollContent, MaterialTextView bioText,
      MaterialTextView nameText, MaterialTextView tagsText, View viewBackground, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookButton = bookButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.bottomSectionLayout = bottomSectionLayout;
    this.imagesRecycler = imagesRecycler;
    this.bioText = bioText;
    this.nameText = nameText;
    this.tagsText = tagsText;
  }

  public abstract void setViewModel(@Nullable StylistDetailsViewModel viewModel);

  public abstract void setActionHandler(@Nullable StylistDetailsView actionHandler);
}
