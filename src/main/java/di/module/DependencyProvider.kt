/*
 * Supplies country and nationality lists for pickers, plus default country code and nationality.
 */
package di.module

import ui.indexclick.Country
import ui.indexclick.Nationality

interface DependencyProvider {
    fun getCountries(): ArrayList<Country>

    fun getDefaultCountryCode(): String

    fun getNationalities(): ArrayList<Nationality>

    fun getDefaultNationality(): String
}
