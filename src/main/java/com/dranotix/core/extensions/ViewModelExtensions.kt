package com.dranotix.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.obtainViewModel

/**
 * The fragment's ViewModel of class T, made by the factory when the fragment has none yet.
 */
inline fun <reified T : ViewModel> Fragment.createViewModel(factory: ViewModelProvider.Factory): T =
    ViewModelProvider(this, factory)[T::class.java]

/**
 * The factory runs on every call; a ViewModel of the same class already kept by the fragment wins.
 */
inline fun <reified T : ViewModel> Fragment.createViewModel(crossinline factory: () -> T): T =
    obtainViewModel { factory() }

inline fun <reified T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory): T =
    createViewModel(factory)

inline fun <reified T : ViewModel> Fragment.getViewModel(crossinline factory: () -> T): T =
    obtainViewModel { factory() }

inline fun <reified T : ViewModel> Fragment.provideViewModel(factory: ViewModelProvider.Factory): T =
    createViewModel(factory)

inline fun <reified T : ViewModel> Fragment.provideViewModel(crossinline factory: () -> T): T =
    obtainViewModel { factory() }
