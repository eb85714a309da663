/*
 * Function object that picks the Android platform section out of a ConfigSchema; the shared
 * instance can be passed straight to an Rx map.
 */
package app.data.repository

import com.landerel.maf.data.network.schemas.ConfigPlatform
import com.landerel.maf.data.network.schemas.ConfigSchema

class AndroidConfigGetter : Function1<ConfigSchema, ConfigPlatform> {
    override fun invoke(p1: ConfigSchema) = p1.android

    companion object {
        val instance = AndroidConfigGetter()
    }
}
