/*
 * Wraps a single CampaignSchema in a Campaign by passing it to the Campaign constructor.
 */
package app.data.campaigns

import com.landerel.maf.data.network.schemas.CampaignSchema
import com.landerel.maf.data.usecases.campaign.Campaign

object CampaignMapper2 : (CampaignSchema) -> Campaign {

    override fun invoke(schema: CampaignSchema): Campaign =
        Campaign(schema)

}
