/*
 * Runnable that asks the held fragment to update its button visibility each time it runs; it keeps
 * a reference to the fragment until dropped.
 */
package app.payment.card.listeners;

import com.dranotix.malls.commons.mafpay.presentation.MafPayFragment;

public final class DelayedFragmentAction implements Runnable {
    public final MafPayFragment fragment;

    @Override
    public final void run() {
        MafPayFragment fragment = this.fragment;
        fragment.updateButtonVisibility();
    }

    public DelayedFragmentAction(MafPayFragment mafPayFragment) {
        this.fragment = mafPayFragment;
    }
}
