package com.landerel.maf.screens.common.ui

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The application's Glide module; it should be an empty class.
 */
@GlideModule
class GlideAppModule : AppGlideModule()
