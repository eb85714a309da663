/*
 * Presenter contract for the service detail screen: set a service id, then load its details.
 */
package app.servicedetails

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.servicedetails.ServiceDetailView

interface ServiceDetailPresenter : BackStackAware<ServiceDetailView> {
    fun setServiceId(serviceId: String)

    fun loadServiceDetails()
}
