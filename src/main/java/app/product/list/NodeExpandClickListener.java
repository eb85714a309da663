/*
 * Requests a tree node's expansion toggle: on click it posts an ExpandChanged event, carrying the
 * node's id and the inverse of its current expanded flag, to the list view model's nodeExpansion.
 */
package app.product.list;

import android.view.View;

import app.filter.items.SubCategoryNode;
import app.filter.predicates.tree.MafNodeViewData;
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

public final class NodeExpandClickListener implements View.OnClickListener {
    public final ProductsListFragment fragment;
    public final MafNodeViewData<SubCategoryNode> item;

    @java.lang.Override()
    public final void onClick(View view) {
        ProductsListViewModel viewModel = fragment.getViewModel();
        String nodeId = item.getNodeId();
        // Only the request is posted; the item's own expanded flag is left unchanged here.
        boolean expanded = !item.isExpanded();
        viewModel.nodeExpansion.postValue(new NodeEvent.ExpandChanged(nodeId, expanded));
    }
    
    public NodeExpandClickListener(ProductsListFragment fragment, MafNodeViewData<SubCategoryNode> item) {
        super();
        this.fragment = fragment;
        this.item = item;
    }
}
