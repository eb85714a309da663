package app.screens.navigation;

import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulView;

import l.a.b0.a;

/**
 * On completion, hides progress and then opens the home page screen.
 */
public final class HomeScreenAction implements a {
    public final AddCardSuccessfulPresenterImpl presenter;

    public HomeScreenAction(AddCardSuccessfulPresenterImpl addCardSuccessfulPresenterImpl) {
        this.presenter = addCardSuccessfulPresenterImpl;
    }

    /**
     * The view is fetched and cast twice and must be an AddCardSuccessfulView.
     */
    @Override // l.a.b0.a
    public final void run() {
        ((AddCardSuccessfulView) presenter.getView()).hideProgress();
        ((AddCardSuccessfulView) presenter.getView()).openHomePageScreen();
    }
}
