// Stand-in for the Samsung Pay SDK's internal ready signal (not served by any registry): what is
// told that the SDK's service is bound.
package connection.stub;

public interface ReadyTarget {
    void notifyReady();
}
