/*
 * Exposes the MallApi client as a public property and adds no behavior.
 */
package app.data.offer.mapping

import app.data.network.api.MallApi

class OfferRepository(val api: MallApi)
