// Stand-in for a shrunk Firebase class (Firebase, not on Maven Central) with the member app.util.MiscHelpersKt
// calls: b receives a text, which goes to the Android log here.
package i.n.c.l.e;

import android.util.Log;

public class b {
    public void b(String message) {
        Log.d("Firebase", message);
    }
}
