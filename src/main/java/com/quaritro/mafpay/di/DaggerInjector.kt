/*
 * Keeps one built component; buildComponent must run before getComponent, which otherwise throws
 * IllegalStateException.
 */
package com.quaritro.mafpay.di

import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration

/** Holds the SDK's component, built by MafPay.init. */
object DaggerInjector {
    private var component: AppComponent? = null

    /**
     * Each call builds a fresh component and replaces the stored one; a null environment throws
     * NullPointerException through !!.
     */
    @JvmStatic
    fun buildComponent(configuration: MafPaySdkConfiguration): AppComponent =
        DaggerAppComponent.builder().environment(configuration.environment!!).configuration(configuration).build()
            .also { component = it }

    @JvmStatic
    fun getComponent(): AppComponent = checkNotNull(component) { "MafPay must be initialized first " }
}
