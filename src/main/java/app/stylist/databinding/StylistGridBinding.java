/*
 * Declares the binding for a stylist grid screen. The constructor receives two guidelines, the
 * stylist RecyclerView and an empty-state text view, but keeps only the RecyclerView as a field.
 * Binding a view model is left to the abstract setViewModel.
 */
package app.stylist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.ui.lambda.StylistViewModel;

public abstract class StylistGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView stylistList;

  public StylistGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Guideline bottomGuideline, RecyclerView stylistList,
      MaterialTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stylistList = stylistList;
  }

  public abstract void setViewModel(@Nullable StylistViewModel viewModel);
}
