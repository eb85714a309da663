/*
 * Sorts home content entries by page order, and compareValues ranks a missing page or order first.
 */
package app.home.fragment

import app.home.feed.HomeContentEntry

class ContentPageOrderComparator : Comparator<HomeContentEntry> {

  override fun compare(entry1: HomeContentEntry, entry2: HomeContentEntry): Int {
    return compareValues(entry1.homeContentPage?.order, entry2.homeContentPage?.order)
  }
}
