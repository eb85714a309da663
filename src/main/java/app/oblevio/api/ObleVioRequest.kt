/*
 * Pairs a product service with the mall id its requests use.
 */
package app.oblevio.api

class ObleVioRequest(
    val service: ObleVioService,
    val mallId: String
)
