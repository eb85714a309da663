package com.dranotix.malls.features.calnedex.data.model

/**
 * A main filter of the products filter, with the sub-filter categories its rows show (the sub-filter row
 * binding holds one).
 */
class MainFilterItem {

    class SubFilterCategory
}
