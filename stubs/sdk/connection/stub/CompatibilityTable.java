// Stand-in for the Samsung Pay SDK's compatibility table (not served by any registry): the least
// Samsung Pay major version per country (none listed), and whether an API level reaches another.
package connection.stub;

public class CompatibilityTable {
    public final String[][] table = new String[0][];

    public boolean isCompatible(SpaySdk.ApiVersion level, SpaySdk.ApiVersion required) {
        return level.compareTo(required) >= 0;
    }
}
