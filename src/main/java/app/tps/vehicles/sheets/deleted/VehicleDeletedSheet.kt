/*
 * A presenter for VehicleDeletedView with no members of its own; all its behaviour comes from
 * BasePresenter2 and BackStackAware.
 */
package app.tps.vehicles.sheets.deleted

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.vehicle_deleted.VehicleDeletedView

class VehicleDeletedSheet : BasePresenter2<VehicleDeletedView>(), BackStackAware<VehicleDeletedView>
