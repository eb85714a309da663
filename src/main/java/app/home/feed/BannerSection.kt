/*
 * Feed item contract for a section built from an image URL and a title.
 */
package app.home.feed

interface BannerSection : HomeItem {

    val imageUrl: String

    val title: String

}
