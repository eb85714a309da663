@file:JvmName("ComposeInlineCalls")

package app.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The members of Compose's inline classes that MiscHelpersKt calls (Color and Dp box-impl, Updater set-impl,
 * SkippableUpdater box-impl): their JVM names hold a '-', which Java source can't spell, so it calls them here.
 */

fun boxColor(color: Long): Color? = Color(color.toULong())

fun boxDp(value: Float): Dp? = Dp(value)

fun <T, V> setUpdater(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> skippableUpdater(composer: Composer): Any = SkippableUpdater<T>(composer)
