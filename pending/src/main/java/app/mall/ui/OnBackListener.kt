package app.mall.ui

/**
 * Empty interface, so implementers add no methods.
 */
interface OnBackListener{
}
