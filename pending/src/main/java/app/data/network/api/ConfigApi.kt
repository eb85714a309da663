package app.data.network.api

import com.landerel.maf.data.network.schemas.ConfigSchema
import com.landerel.maf.data.network.schemas.Locales
import l.a.u_2
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApi {
    /**
     * Config is keyed by app id and locales by mall id; both resolve from the host root.
     */
    @GET("/apps/{id}/config")
    fun getConfig(@Path("id") appId: String): u_2<ConfigSchema>

    @GET("/malls/{id}/locales")
    fun getLocales(@Path("id") mallId: String): u_2<Locales>
}
