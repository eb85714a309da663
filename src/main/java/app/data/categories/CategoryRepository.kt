/*
 * Holds a MallApi for category data and declares no methods.
 */
package app.data.categories

import com.landerel.maf.data.db.AppDataBase
import app.data.network.api.MallApi

class CategoryRepository(
    private val api: MallApi,
    db: AppDataBase
) {



}
