/*
 * Binds MapTabView to BasePresenter2 and BackStackAware, adding no members of its own.
 */
package i.a0.a.g.n.map

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.homescreen.map.MapTabView

class MapTabPresenter : BasePresenter2<MapTabView>(), BackStackAware<MapTabView> {
}
