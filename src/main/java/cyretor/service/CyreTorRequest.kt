/*
 * Bundles the CyreTorApi client with a mall id.
 */
package cyretor.service

class CyreTorRequest(val cyreTorService: CyreTorApi, val mallId: String)
