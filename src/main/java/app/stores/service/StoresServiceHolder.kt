/*
 * Wraps a StoresService instance so it can be passed around as one object.
 */
package app.stores.service

class StoresServiceHolder(val storeService: StoresService)
