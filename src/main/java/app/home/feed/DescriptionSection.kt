/*
 * Feed item contract for a section holding only a block of description text.
 */
package app.home.feed

interface DescriptionSection : HomeItem {

    val description: String

}
