/*
 * Contract for a home content link with title, optional page, code and deeplink.
 */
package app.home.feed

import com.landerel.maf.data.usecases.malls.HomeContentPage

interface HomeContentEntry {

    val title: String

    val description: String?

    val homeContentPage: HomeContentPage?

    val code: String

    val deeplink: String

}
