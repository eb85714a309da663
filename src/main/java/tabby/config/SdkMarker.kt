/*
 * Declares an empty internal marker interface with no members.
 */
package tabby.config

internal interface SdkMarker {
}
