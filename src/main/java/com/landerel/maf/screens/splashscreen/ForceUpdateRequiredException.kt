/*
 * Exception that carries the title, message and redirect URL for a forced-update prompt.
 */
package com.landerel.maf.screens.splashscreen

data class ForceUpdateRequiredException(val title: String, val description: String,
                                        var redirectUrl: String) : RuntimeException(description)
