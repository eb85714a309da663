/*
 * When run as an Rx Action, this hides the presenter view's progress indicator first, then opens
 * the vehicles screen.
 */
package app.screens.navigation;

import io.reactivex.functions.Action;

public final class VehiclesScreenAction implements Action {
    public final AddCardSuccessfulPresenterImpl presenter;

    public VehiclesScreenAction(AddCardSuccessfulPresenterImpl addCardSuccessfulPresenterImpl) {
        this.presenter = addCardSuccessfulPresenterImpl;
    }

    /**
     * The view is fetched twice.
     */
    @Override
    public final void run() {
        presenter.getView().hideProgress();
        presenter.getView().openVehiclesScreen();
    }
}
