/*
 * Serializable error description that holds string resource ids for its title and description.
 */
package app.tps

import java.io.Serializable

interface TpsErrorInfo : Serializable {
    val title: Int
    val description: Int
}
