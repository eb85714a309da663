package com.landerel.maf.screens.homescreen.map

import app.ui.bottomsheet.BaseScreenContract

/**
 * The view of the map tab's presenter (MapTabPresenter).
 */
interface MapTabView : BaseScreenContract
