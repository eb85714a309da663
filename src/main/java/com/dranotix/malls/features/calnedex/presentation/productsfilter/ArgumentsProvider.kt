/*
 * Returns the fragment's arguments Bundle when invoked as a function, and throws
 * IllegalStateException if the fragment has no arguments.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
