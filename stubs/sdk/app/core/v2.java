// Stand-in for the messaging SDK's (Braze) internal triggered action (an in-app message that a
// trigger event starts), copied under this short name: its id, settings (f(), a q4 with the
// priority) and the trigger type it answers.
package app.core;

public class v2 {
    private final String id;
    private final q4 settings;
    public final String triggerType;

    public v2(String id, int priority, String triggerType) {
        this.id = id;
        this.settings = new q4(priority);
        this.triggerType = triggerType;
    }

    public String getId() {
        return id;
    }

    public Object f() {
        return settings;
    }

    public boolean matches(q2 trigger) {
        return trigger != null && triggerType.equals(trigger.type);
    }
}
