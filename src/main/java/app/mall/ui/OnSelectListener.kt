/*
 * Member-less interface; a class implementing it must define nothing.
 */
package app.mall.ui

interface OnSelectListener{
}
