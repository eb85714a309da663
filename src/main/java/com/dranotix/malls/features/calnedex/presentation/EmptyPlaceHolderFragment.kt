/*
 * Empty fragment with no behaviour of its own.
 */
package com.dranotix.malls.features.calnedex.presentation

import androidx.fragment.app.Fragment

class EmptyPlaceHolderFragment : Fragment()
