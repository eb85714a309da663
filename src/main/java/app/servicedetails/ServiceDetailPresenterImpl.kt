/*
 * Looks up a service in the active mall's details and binds it to the view, or finishes the screen
 * if nothing is found. setServiceId must be called before loadServiceDetails; otherwise the id
 * stays null and the screen closes.
 */
package app.servicedetails

import app.injection.AppState
import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.malls.ServiceDetails
import com.landerel.maf.screens.servicedetails.ServiceDetailView

class ServiceDetailPresenterImpl : BasePresenter2<ServiceDetailView>(), ServiceDetailPresenter {
    private var serviceId: String? = null

    override fun setServiceId(serviceId: String) {
        this.serviceId = serviceId
    }
    
    override fun loadServiceDetails() {
        // The value is assigned inside a lambda, so Kotlin cannot smart-cast it afterwards, which
        // is why the binding call below uses !!.
        var serviceDetails: ServiceDetails? = null 
        serviceId?.let {
            serviceDetails = AppState.activeMall.getServiceDetailsById(it)
        }
        
        if (serviceDetails != null) {
            view.bindServiceDetails(serviceDetails!!)
        } else {
            view.finish()
        }
    }
}
