/*
 * As an Rx Action, this has the presenter's view hide its progress indicator and then navigate to
 * the home page screen.
 */
package app.screens.navigation;

import io.reactivex.functions.Action;

public final class ReplaceCardHomeScreenAction implements Action {
    public final AddCardSuccessfulPresenterImpl presenter;

    public ReplaceCardHomeScreenAction(AddCardSuccessfulPresenterImpl addCardSuccessfulPresenterImpl) {
        this.presenter = addCardSuccessfulPresenterImpl;
    }

    /**
     * The view is fetched twice.
     */
    @Override
    public final void run() {
        presenter.getView().hideProgress();
        presenter.getView().openHomePageScreen();
    }
}
