/*
 * Declares the Retrofit endpoints for a user's saved addresses and for the country, city and area
 * lookups, each returning an RxJava Single or Completable. Lookups nest by path: a country code
 * selects cities, and a country code plus a city code selects areas.
 */
package app.addresses.service

import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressRequest
import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressResponse
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList
import com.dranotix.malls.features.calnedex.data.model.addresses.Areas
import com.dranotix.malls.features.calnedex.data.model.addresses.Cities
import com.dranotix.malls.features.calnedex.data.model.addresses.Countries
import com.dranotix.malls.features.calnedex.data.model.addresses.SingleAddress

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressesService {

    @GET("shared-core/v1/addresses")
    fun getAddresses(): Single<AddressesList>


    /**
     * Addresses are addressed by a numeric ID in the path, and the same ID form is used by update
     * and delete.
     */
    @GET("shared-core/v1/addresses/{address}")
    fun getAddress(@Path("address") address: Int): Single<SingleAddress>


    /**
     * Adding and updating send the same AddEditAddressRequest body and get the same response type
     * back.
     */
    @POST("shared-core/v1/addresses")
    fun addAddress(@Body addressRequest: AddEditAddressRequest): Single<AddEditAddressResponse>

    @PUT("shared-core/v1/addresses/{address}")
    fun updateAddress(
        @Path("address") address: Int,
        @Body addressRequest: AddEditAddressRequest
    ): Single<AddEditAddressResponse>

    @HTTP(method = "DELETE", path = "shared-core/v1/addresses/{address}", hasBody = false)
    fun deleteAddress( @Path("address") address: Int): Completable


    @GET("shared-core/v1/countries")
    fun getCountries(): Single<Countries>


    @GET("shared-core/v1/countries/{country_code}/cities")
    fun getCities(@Path("country_code") country:String): Single<Cities>

    /**
     * Both codes go into the path, so an area lookup needs a city code together with its country
     * code.
     */
    @GET("shared-core/v1/countries/{country_code}/cities/{city_code}/areas")
    fun getAreas(
        @Path("country_code") country:String,
        @Path("city_code") city:String
    ): Single<Areas>

}
