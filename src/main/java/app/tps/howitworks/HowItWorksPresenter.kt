/*
 * Presenter for the how-it-works view, adding nothing to its base presenter or back-stack
 * interface.
 */
package app.tps.howitworks

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.tps.how_it_works.HowItWorksView

class HowItWorksPresenter : BasePresenter2<HowItWorksView>(), BackStackAware<HowItWorksView> {
}
