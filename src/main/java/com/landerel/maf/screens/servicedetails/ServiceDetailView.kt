/*
 * Contract through which the service-detail presenter hands loaded details to its view.
 */
package com.landerel.maf.screens.servicedetails

import com.landerel.maf.data.usecases.malls.ServiceDetails

import app.main.core.screens.ui.bottomsheet.ViewContract

interface ServiceDetailView : ViewContract {
    fun bindServiceDetails(details: ServiceDetails)
}
