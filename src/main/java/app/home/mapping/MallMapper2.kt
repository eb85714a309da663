package app.home.mapping

import com.landerel.maf.data.network.schemas.MallSchema
import com.landerel.maf.data.usecases.malls.Mall

class MallMapper2 : (MallSchema) -> Mall {

    override fun invoke(schema: MallSchema): Mall {
        // Single-item counterpart of MallListMapper2, shared through one companion instance.
        return Mall(schema)
    }

    companion object {
        val instance = MallMapper2()
    }

}
