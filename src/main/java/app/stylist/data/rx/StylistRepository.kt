/*
 * Groups the API service, the package DAO and the mall id.
 */
package app.stylist.data.rx

import app.stylist.data.dao.PackageDao

class StylistRepository(
    val stylistService: StylistApi,
    val localDataSource: PackageDao,
    val mallId: String
)
