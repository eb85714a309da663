/*
 * Exposes the AppDataBase as a public property and adds no behavior.
 */
package app.location.store

import com.landerel.maf.data.db.AppDataBase

class LocationRepository(val database: AppDataBase)
