/*
 * Wraps one data entry whose attributes have type T.
 */
package com.landerel.maf.data.network.schemas

class BaseTpsSchema<T> {
    var data: BaseTpsDataSchema<T>? = null
}
