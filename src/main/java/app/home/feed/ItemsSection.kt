/*
 * Feed item contract for a titled row of circle icons.
 */
package app.home.feed

interface ItemsSection : HomeItem {

    val title: String

    val items: ArrayList<out CircleIconAdapter.CircleIcon>

}
