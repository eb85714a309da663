package app.home.fragment;

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl;
import io.reactivex.functions.Action;
import smbu.client.SdkHolder;

public final class PresenterCleanupRunnable implements Action {
    public final HomeMoePresenterImpl presenter;

    public PresenterCleanupRunnable(HomeMoePresenterImpl homeMoePresenterImpl) {
        this.presenter = homeMoePresenterImpl;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Order matters: the loaded products and the shop's client id are cleared before the
        // reload, and progress is hidden last.
        HomeMoePresenterImpl presenter = this.presenter;
        presenter.setNewIn(null);
        SdkHolder.INSTANCE.setClientId(null);
        presenter.reload();
        presenter.getView().hideProgress();
    }
}
