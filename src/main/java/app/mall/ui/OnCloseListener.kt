/*
 * Declares a member-less interface, so implementers gain no methods from it.
 */
package app.mall.ui

interface OnCloseListener{
}
