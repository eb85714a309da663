/*
 * Feed item contract carrying only a title besides its type.
 */
package app.home.feed

interface TitledSection : HomeItem {

    val title: String

}
