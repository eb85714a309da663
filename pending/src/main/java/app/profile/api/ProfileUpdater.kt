package app.profile.api

/**
 * Holds the profile API client passed in at construction.
 */
class ProfileUpdater(
    private val updateMpassUserService: MpassUserApi
) {

}
