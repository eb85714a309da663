/*
 * Generic data entry with an id, a type and typed attributes.
 */
package com.landerel.maf.data.network.schemas

class BaseTpsDataSchema<T> {
    var id: String? = null
    var type: String? = null
    var attributes: T? = null
}
