// Stand-in for a shrunk class of OneTrust's consent SDK (not on Maven Central) that app.util.MiscHelpersKt only
// names as a parameter type (its text goes into a log line); no members are called.
package c.a.a.a.b.e;

public class c_2 {
}
