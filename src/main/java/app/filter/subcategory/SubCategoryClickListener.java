/*
 * Click handler bound to one sub-category node: on click it reads the node's id and current
 * selection from the item and posts an OnItemSelected event to the fragment's view model.
 */
package app.filter.subcategory;

import android.view.View;

import app.filter.predicates.tree.MafNodeViewData;

import com.dranotix.malls.features.calnedex.presentation.melrenex.subcategory.SubCategoriesFilterFragment;

public final class SubCategoryClickListener implements View.OnClickListener {
   public final SubCategoriesFilterFragment fragment;
   public final MafNodeViewData item;

   public SubCategoryClickListener(SubCategoriesFilterFragment fragment, MafNodeViewData item) {
      this.fragment = fragment;
      this.item = item;
   }

   // Toggles the clicked node's selection in the view model.
   @Override
   public final void onClick(View view) {
      // The cast requires the fragment's view model to be a SubCategoriesFilterViewModel; any
      // other type throws ClassCastException.
      SubCategoriesFilterViewModel viewModel = (SubCategoriesFilterViewModel) this.fragment.getViewModel();
      String nodeId = this.item.getNodeId();
      // The event carries the inverse of the item's flag, e.g. a selected node sends false; the
      // item itself is left unchanged here.
      boolean selected = !this.item.isSelected();
      viewModel.getEvents().setValue(new SubCategoriesFilterEvent.OnItemSelected(nodeId, selected));
   }
}
