package app.di.modules

/**
 * Declares no members, so implementing it places no requirements on a class.
 */
interface ActivityCallback
