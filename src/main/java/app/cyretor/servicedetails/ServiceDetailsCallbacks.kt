/*
 * Declares two no-argument hooks, refresh and bindItem.
 */
package app.cyretor.servicedetails

interface ServiceDetailsCallbacks {
    fun refresh()

    fun bindItem()
}
