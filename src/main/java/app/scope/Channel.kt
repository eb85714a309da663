/*
 * Each constant carries a lowercase string in value, separate from its name.
 */
package app.scope

enum class Channel(val value: String) {
    STORE("store"),
    MARKET("market")
}
