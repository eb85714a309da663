// Stand-ins for the messaging SDK's (Braze) log lines, copied under these names and served by no
// registry: what PushActionButtonClick logs when a value it needs is blank.
package app.braze.endpoint

object EmptyCampaignIdMessage : () -> Any? {
    override fun invoke(): Any? = "Campaign ID cannot be null or blank for push action button click."
}

object EmptyActionIdMessage : () -> Any? {
    override fun invoke(): Any? = "Action ID cannot be null or blank for push action button click."
}

object EmptyActionTypeMessage : () -> Any? {
    override fun invoke(): Any? = "Action type cannot be null or blank for push action button click."
}
