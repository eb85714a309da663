/*
 * Retrofit endpoints that fetch an app's configuration by app id and a mall's locales by mall id.
 * Both paths start with a slash, so they resolve from the host root of the base URL.
 */
package app.data.network.api

import com.landerel.maf.data.network.schemas.ConfigSchema
import com.landerel.maf.data.network.schemas.Locales
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApi {
    @GET("/apps/{id}/config")
    fun getConfig(@Path("id") appId: String): Single<ConfigSchema>

    @GET("/malls/{id}/locales")
    fun getLocales(@Path("id") mallId: String): Single<Locales>
}
