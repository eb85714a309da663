/*
 * Holds a MallApi reference for campaign data and declares no methods.
 */
package app.data.campaigns

import app.data.network.api.MallApi

class CampaignRepository(
        private val api : MallApi) {



}
