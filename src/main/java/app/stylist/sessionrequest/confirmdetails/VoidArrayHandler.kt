package app.stylist.sessionrequest.confirmdetails

/** Takes an array argument and does nothing. */
object VoidArrayHandler : (Array<*>) -> Unit {
    /**
     * Accepts any array, including an empty one, and ignores it.
     */
    override fun invoke(args: Array<*>) {}
}
