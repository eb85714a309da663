package app.auth

object AccessTokenFunction : (i.e.a.g.a) -> String? {
    override fun invoke(credentials: i.e.a.g.a): String? {
        // Returns the token field as is; it may be null.
        return credentials.a
    }
}
