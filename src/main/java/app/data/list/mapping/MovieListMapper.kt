/*
 * Maps each VoxSchema to a MovieGroupedByDate through its constructor, one output per input in the
 * same order; three schemas give three entries and an empty list gives an empty list.
 */
package app.data.list.mapping

import com.landerel.maf.data.network.schemas.VoxSchema
import com.landerel.maf.data.usecases.movies.MovieGroupedByDate
import app.ui.util.toArrayList

class MovieListMapper : (ArrayList<VoxSchema>) -> ArrayList<MovieGroupedByDate> {

    override fun invoke(voxMovies: ArrayList<VoxSchema>): ArrayList<MovieGroupedByDate> {
        return voxMovies.map { MovieGroupedByDate(it) }.toArrayList()
    }

    companion object {
        val instance = MovieListMapper()
    }

}
