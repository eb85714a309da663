/*
 * Presenter for the plate map-location view with no members of its own; all behaviour comes from
 * its supertypes.
 */
package app.fenlator.plate

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.fenlator.VehiclePlateShowMapLocationView

class VehiclePlateMapLocationPresenter internal constructor() :
		BasePresenter2<VehiclePlateShowMapLocationView>(), BackStackAware<VehiclePlateShowMapLocationView>
