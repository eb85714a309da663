// Stand-in for the 3-D Secure SDK's (Cardinal) base UI customization, which the copied app/customization classes
// extend and store per button action; the SDK is not served, and its callers read no member of it.
package app.core;

import java.io.Serializable;

public class Customization implements Serializable {
}
