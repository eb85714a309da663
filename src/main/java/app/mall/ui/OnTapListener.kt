/*
 * Contains no declarations, so it only serves as a type.
 */
package app.mall.ui

interface OnTapListener{

}
