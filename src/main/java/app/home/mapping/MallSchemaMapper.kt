package app.home.mapping

import com.landerel.maf.data.network.schemas.MallSchema
import com.landerel.maf.data.usecases.malls.Mall

class MallSchemaMapper : (MallSchema) -> Mall {

    override fun invoke(schema: MallSchema): Mall {
        // Single-item counterpart of MallSchemaListMapper, shared through one companion instance.
        return Mall(schema)
    }

    companion object {
        val instance = MallSchemaMapper()
    }

}
