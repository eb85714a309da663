package app.platform.commons.analytics.binding.contract

/**
 * Marker interface.
 */
interface ContractMarker
