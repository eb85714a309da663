/*
 * Implemented by the application object; fragment helpers cast to it.
 */
package di.module

interface CoreComponentProvider {
    fun getCoreComponent(): CoreComponent
    fun getBaseUrl(): String
}
