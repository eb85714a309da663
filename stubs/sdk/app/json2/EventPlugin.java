// Stand-in for the Tealium Kotlin SDK's internal plug-in interface (copied into the first commit
// under this package and served by no registry): a named part of the SDK that can be turned off.
package app.json2;

public interface EventPlugin {
    String getName();

    boolean getEnabled();
}
