/*
 * An unchecked exception with no message, visible only within this module.
 */
package com.dranotix.authentication

internal class InvalidUserDataException : RuntimeException()
