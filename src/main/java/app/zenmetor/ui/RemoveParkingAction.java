/*
 * Completion action for cancelling a reservation. It hides the progress indicator, removes the
 * reservation at the captured position from the presenter's list, and tells the view which row was
 * cancelled. If exactly one item is left afterwards and that item has no attributes, it is also
 * removed from both the list and the view.
 */
package app.zenmetor.ui;

import com.landerel.maf.screens.evnolix.zenmetor.ZenmeTorPresenterImpl;

import io.reactivex.functions.Action;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveParkingAction  implements Action{

    public final ZenmeTorPresenterImpl presenter;
    public final int position;

    public RemoveParkingAction(ZenmeTorPresenterImpl presenterImpl, int index) {
        presenter = presenterImpl;
        position = index;
    }

    @Override
    public void run() {
        ZenmeTorPresenterImpl presenter = this.presenter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.getView().hideProgress();
        presenter.reservations.remove(position);
        presenter.getView().onReservationCancelled(position);
        // A single remaining item without attributes is removed as well
        if (presenter.reservations.size() == 1 && CollectionsKt.last(presenter.reservations).getAttributes() == null) {
            // Example: with three items, cancelling one leaves two, so nothing more happens. With
            // two items, cancelling one leaves one; if its attributes are null, index 0 is removed
            // and the list ends up empty.
            int lastIndex = CollectionsKt.getLastIndex(presenter.reservations);
            presenter.reservations.remove(lastIndex);
            presenter.getView().removeItemAt(lastIndex);
        }
    }
}
