/*
 * Holds a file-private function value that accepts a string and does nothing.
 */
package app.checkout.summary

private val NoOpStringConsumer: (String) -> Unit = { }
