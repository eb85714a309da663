// Stand-in for the messaging SDK's (Braze) internal content-card settings, copied under this short
// name: a(enabled) keeps whether the server turned content cards on; d keeps the cards' sync times.
package app.core;

public class t5 {
    public boolean contentCardsEnabled;
    public android.content.SharedPreferences d;

    public void a(boolean enabled) {
        contentCardsEnabled = enabled;
    }
}
