/*
 * Builds one Mall per MallSchema in input order and accepts any List, not only an ArrayList; the
 * result is always an ArrayList.
 */
package app.home.mapping

import com.landerel.maf.data.network.schemas.MallSchema
import com.landerel.maf.data.usecases.malls.Mall
import app.ui.util.toArrayList

class MallSchemaListMapper : (List<MallSchema>) -> ArrayList<Mall> {

    override fun invoke(schemaList: List<MallSchema>): ArrayList<Mall> {
        return schemaList.map { Mall(it) }.toArrayList()
    }

    companion object {
        val instance = MallSchemaListMapper()
    }

}
