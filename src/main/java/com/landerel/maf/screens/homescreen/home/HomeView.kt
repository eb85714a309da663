package com.landerel.maf.screens.homescreen.home

import app.ui.bottomsheet.BaseScreenContract

/**
 * The view of the alternate home feed's presenter (app.home.feed.HomePresenter).
 */
interface HomeView : BaseScreenContract
