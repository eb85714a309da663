package app.mall.ui

/**
 * Told when the view's action button is tapped.
 */
interface OnBackListener{
    fun onBack()
}
