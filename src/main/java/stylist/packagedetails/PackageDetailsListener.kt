package stylist.packagedetails

/**
 * Actions the package details sheet offers: closing itself and opening the stylist list.
 */
interface PackageDetailsListener {
    fun dismissSheet()
    fun navigateToStylistList()
}
