package app.auth

class StoreCredentialsFunction(private val repository: Auth0AuthManager) :
    (i.e.a.g.c_2) -> i.e.a.g.c_2 {
    override fun invoke(userProfile: i.e.a.g.c_2): i.e.a.g.c_2 {
        // Publishes the profile to the repository subject and returns it unchanged, so it can sit
        // inside a map step.
        repository.userProfileSubject.accept(userProfile)
        return userProfile
    }
}
