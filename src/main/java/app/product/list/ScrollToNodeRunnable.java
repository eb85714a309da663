/*
 * Scrolls the products recycler view to the tree node with a given id, then refreshes the tree.
 * The target is the node's index among the tree's visible nodes, or 0 when the node is not
 * visible.
 */
package app.product.list;

import app.filter.predicates.TreeViewManager;
import app.filter.items.SubCategoryNode;
import app.filter.predicates.tree.MafNodeViewData;
import app.ui.binding.ProfileDetailsBinding;
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToNodeRunnable implements java.lang.Runnable {
    public final ProductsListFragment fragment;
    public final MafNodeViewData<SubCategoryNode> node;

    @java.lang.Override()
    public final void run() {
        TreeViewManager treeView = fragment.treeView;
        Iterator iterator = treeView.getVisibleNodes().iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            // Nodes are matched by id. Example: visible ids [a, b, c] and node b give position 1.
            if (Intrinsics.areEqual(((MafNodeViewData) iterator.next()).getNodeId(), node.getNodeId())) {
                break;
            }
            position++;
        }
        if (position < 0) {
            position = 0;
        }
        // At position 0 with the first row already laid out, the list is reset instead of
        // scrolled. Otherwise it scrolls, and a scroll to 0 also queues a reset behind that
        // scroll. The tree refresh is posted last in both branches, so it runs after any queued
        // reset.
        if (position == 0 && ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.findViewHolderForAdapterPosition(0) != null) {
            fragment.resetList();
        } else {
            ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.scrollToPosition(position);
            if (position == 0) {
                ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.post(new ResetListRunnable(fragment));
            }
        }
        ((ProfileDetailsBinding) fragment.getBinding()).recyclerView.post(new RefreshTreeRunnable(fragment));
    }
    
    public ScrollToNodeRunnable(ProductsListFragment fragment, MafNodeViewData<SubCategoryNode> node) {
        super();
        this.fragment = fragment;
        this.node = node;
    }
}
