/*
 * Click actions bound to the details layout: closing the sheet and requesting a session.
 */
package stylist.details

interface StylistDetailsView {

    fun dismissSheet()

    fun openSessionRequest()
}
