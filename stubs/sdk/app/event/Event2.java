// Stand-in for the Tealium Kotlin SDK's internal dispatch (copied into the first commit under this
// name and served by no registry): an event's name and data.
package app.event;

import java.util.Map;

public class Event2 {
    public final String name;
    public final Map<String, Object> data;

    public Event2(String name, Map<String, Object> data) {
        this.name = name;
        this.data = data;
    }
}
