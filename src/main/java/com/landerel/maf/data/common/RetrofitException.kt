/*
 * Empty runtime exception that carries no message or cause.
 */
package com.landerel.maf.data.common

class RetrofitException : RuntimeException()
