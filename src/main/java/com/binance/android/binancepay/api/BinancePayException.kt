/*
 * Declares an abstract exception with no fields, so only a subclass can be thrown.
 */
package com.binance.android.binancepay.api

abstract class BinancePayException : Exception()
