/*
 * Wraps a single CategorySchema in a Category by passing it to the Category constructor.
 */
package app.data.categories

import com.landerel.maf.data.network.schemas.CategorySchema
import com.landerel.maf.data.usecases.categories.Category

object CategoryMapper2 : (CategorySchema) -> Category {

    override fun invoke(schema: CategorySchema): Category =
        Category(schema)


}
