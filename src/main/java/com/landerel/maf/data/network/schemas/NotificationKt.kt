/*
 * Maps an Int flag to a Boolean: only 1 gives true, so 0, 2 and -1 all give false.
 */
@file:JvmName("NotificationKt")

package com.landerel.maf.data.network.schemas

fun Int.toBoolean() = (this == 1)
