/*
 * Creates the Retrofit service per locator and shares one repository between both use cases,
 * initialising properties top to bottom.
 */
package app.di

import app.api.ApiService
import app.api.ApiRepository
import app.network.ApiClient
import app.usecase.ProductUseCase
import app.usecase.UserUseCase

class ServiceLocator {
    /**
     * The !! throws if ApiClient.instance is still null, so the client must exist before any
     * locator is constructed.
     */
    private val apiService = ApiClient.instance!!.create(ApiService::class.java)
    val apiRepository: ApiRepository = ApiRepository(apiService)

    val userUseCase: UserUseCase = UserUseCase(apiRepository)
    val productUseCase: ProductUseCase = ProductUseCase(apiRepository)
}
