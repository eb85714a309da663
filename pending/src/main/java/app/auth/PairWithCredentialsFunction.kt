package app.auth

/**
 * The same credentials are paired with every user id it receives.
 */
class PairWithCredentialsFunction(private val credentials: i.e.a.g.a?) :
    (String) -> Pair<i.e.a.g.a?, String> {
    override fun invoke(userId: String): Pair<i.e.a.g.a?, String> {
        return (credentials to userId)
    }
}
