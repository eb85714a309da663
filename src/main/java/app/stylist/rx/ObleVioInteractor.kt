/*
 * Only wraps an ObleVioRequest and declares no behaviour of its own.
 */
package app.stylist.rx

import app.oblevio.api.ObleVioRequest

class ObleVioInteractor(val obleVioRepository: ObleVioRequest)
