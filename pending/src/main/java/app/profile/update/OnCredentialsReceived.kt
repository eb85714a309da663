package app.profile.update

internal class OnCredentialsReceived(private val interactor: UpdateProfileInteractor) :
        (i.e.a.g.c_2) -> Any? {
    /**
     * The credentials are not read; the result comes from getUserInfoStream alone.
     */
    override fun invoke(credentials: i.e.a.g.c_2): Any? {
        return interactor.authManager.getUserInfoStream()
    }
}
