/*
 * Presenter for the home page view; it adds nothing to its base class or back-stack interface.
 */
package app.tps.home

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.tps.tps_home_page.TpsHomePageView

class TpsHomePagePresenter : BasePresenter2<TpsHomePageView>(), BackStackAware<TpsHomePageView>
