package com.dranotix.core.extensions

import androidx.fragment.app.Fragment
import app.dialog.getCoreComponent
import di.module.CoreComponent

/**
 * The application's core component; throws when the application doesn't provide one.
 */
fun Fragment.coreComponent(): CoreComponent = getCoreComponent()

fun Fragment.getComponent(): CoreComponent = getCoreComponent()

fun Fragment.getAppComponent(): CoreComponent = getCoreComponent()
