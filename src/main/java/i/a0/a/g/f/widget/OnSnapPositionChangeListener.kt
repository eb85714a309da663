/*
 * Callback interface that receives an Int position.
 */
package i.a0.a.g.f.widget

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
