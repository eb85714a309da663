package com.dranotix.calnedex.sdk

import app.api.ApiService
import smbu.client.SdkHolder

/**
 * The shop SDK's entry for the calls made through its repositories: the client over the module container
 * that CalneDexWorker sets up (SdkHolder).
 */
object CalneDexSdk {

    /** Throws when the shop SDK has not been set up yet. */
    fun checkInitialized() = check(SdkHolder.isModuleContainerInitialized()) { "The shop SDK is not initialized" }

    fun client(): Client = Client(SdkHolder.moduleContainer.productUseCase.apiRepository.apiService)

    class Client(service: ApiService) {
        val appointmentRepository = AppointmentRepository(RemoteDataSource(service))
    }

    class AppointmentRepository(val remoteDataSource: RemoteDataSource)

    class RemoteDataSource(val service: ApiService)
}
