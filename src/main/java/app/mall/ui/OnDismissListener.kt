/*
 * An interface with no members; implementing it requires no methods.
 */
package app.mall.ui

interface OnDismissListener{
}
