// Stand-in for a messaging SDK (Braze) internal base class, copied under this name; it declares
// nothing its subclasses use.
package app.core;

public class WrapperBase {
}
