/*
 * An unchecked exception with no message or cause, identified only by its type.
 */
package com.dranotix.authentication

class UserProfileNotFoundException : RuntimeException()
