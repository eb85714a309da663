/*
 * Presenter for TpsView that adds no behavior beyond BasePresenter2 and BackStackAware.
 */
package app.tps

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.tps.TpsView

class TpsPresenter : BasePresenter2<TpsView>(), BackStackAware<TpsView>
