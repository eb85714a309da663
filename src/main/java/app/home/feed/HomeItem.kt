/*
 * Base of every feed section interface here, giving each an integer itemType.
 */
package app.home.feed

interface HomeItem {

    val itemType: Int

}
