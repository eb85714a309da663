package app.screens.navigation;

import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulView;

import io.reactivex.functions.Action;

/**
 * On completion, hides progress and then opens the home page screen.
 */
public final class AddVehicleHomeScreenAction implements Action {
    public final AddCardSuccessfulPresenterImpl presenter;

    public AddVehicleHomeScreenAction(AddCardSuccessfulPresenterImpl addCardSuccessfulPresenterImpl) {
        this.presenter = addCardSuccessfulPresenterImpl;
    }

    /**
     * The view is fetched and cast twice and must be an AddCardSuccessfulView.
     */
    @Override
    public final void run() {
        ((AddCardSuccessfulView) presenter.getView()).hideProgress();
        ((AddCardSuccessfulView) presenter.getView()).openHomePageScreen();
    }
}
