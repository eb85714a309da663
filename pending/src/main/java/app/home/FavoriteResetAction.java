package app.home;

import l.a.b0.a;

import o.t.c.m_2;

public final class FavoriteResetAction implements a {
    public final HomePresenter owner;

    @Override // l.a.b0.a
    public final void run() {
        HomePresenter homePresenter = this.owner;
        m_2.g(homePresenter, "this$0");
        // The only effect is setCompleted(true) on the owner's appPreferencesManager.
        homePresenter.appPreferencesManager.setCompleted(true);
    }

    public FavoriteResetAction(HomePresenter homePresenter) {
        this.owner = homePresenter;
    }
}
