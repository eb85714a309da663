/*
 * Declares an internal singleton object that currently has no members.
 */
package app.core

internal object PlayServicesAvailabilityChecker {

}
