package app.di.component

/**
 * Declares no members, so implementing it places no requirements on a class.
 */
interface AssistedCreator
