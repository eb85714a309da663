/*
 * Orders Country values, and INSTANCE is shared because the comparator keeps no state.
 */
package app.mall.picker;

import app.ui.util.AppExtensionsKt;

import com.landerel.maf.data.usecases.malls.Country;

import java.util.Comparator;

// Countries matched by isUnitedCountry sort first; the rest sort by name.
public final class MallNameComparator implements Comparator<Country> {
    public static final MallNameComparator INSTANCE = new MallNameComparator();

    @Override
    public final int compare(Country country, Country country2) {
        if (AppExtensionsKt.isUnitedCountry(country)) {
            return -1;
        }
        if (AppExtensionsKt.isUnitedCountry(country2)) {
            return 1;
        }
        // Neither country matched, so the names decide, for example "Bahrain" against "Egypt" is
        // negative and Bahrain sorts first.
        return country.getName().compareTo(country2.getName());
    }
}
