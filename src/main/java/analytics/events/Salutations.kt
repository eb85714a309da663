/*
 * Holds lowercase salutation words in two arrays, one male and one female.
 */
package analytics.events

object Salutations {
    val maleSalutations = arrayOf("mr")
    val femaleSalutations = arrayOf("mrs", "miss")
}
