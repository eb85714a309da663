package app.ui.bottomsheet

import i.o.a.d.f_2

/**
 * Declares nothing beyond f_2, so implementers supply only f_2's members.
 */
interface BaseScreenContract : f_2
