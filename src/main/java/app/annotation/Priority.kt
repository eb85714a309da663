/*
 * Declares an annotation that holds a single integer value.
 */
package app.annotation

annotation class Priority(val value: Int)
