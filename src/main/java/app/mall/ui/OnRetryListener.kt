/*
 * Declares an interface without members, adding no obligations to implementers.
 */
package app.mall.ui

interface OnRetryListener{
}
