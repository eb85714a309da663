/*
 * Holds the Retrofit service so use cases reach the endpoints through one shared object.
 */
package app.api

class ApiRepository(
    val apiService: ApiService
)
