/*
 * Feed item contract for a titled section of campaign cards, description optional.
 */
package app.home.feed

import com.landerel.maf.data.usecases.campaign.Card

interface CardsSection : HomeItem {

    val title: String

    val description: String?

    val cards: List<Card>

}
