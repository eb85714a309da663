package app.filter.subcategory;

import android.view.View;

import app.filter.predicates.model.NodeViewData;

import com.dranotix.malls.features.calnedex.presentation.melrenex.subcategory.SubCategoriesFilterFragment;

public final class SubCategoryClickListener implements View.OnClickListener {
   public final SubCategoriesFilterFragment fragment;
   public final NodeViewData item;

   public SubCategoryClickListener(SubCategoriesFilterFragment fragment, NodeViewData item) {
      this.fragment = fragment;
      this.item = item;
   }

   // Toggles the clicked node's selection in the view model.
   @Override
   public final void onClick(View view) {
      // The cast throws if the fragment's view model is not a SubCategoriesFilterViewModel.
      SubCategoriesFilterViewModel viewModel = (SubCategoriesFilterViewModel) this.fragment.getViewModel();
      String nodeId = this.item.nodeId;
      // Sends the inverse of the item's flag; the item itself is not updated here.
      boolean selected = !this.item.selected;
      viewModel.actions.setValue(new SubCategoriesFilterAction.NodeSelectionChanged(nodeId, selected));
   }
}
