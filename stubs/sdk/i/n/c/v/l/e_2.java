// Stand-in for Firebase Performance's shrunk optional value (not on Maven Central) with the member
// app.util.MiscHelpersKt calls: a() gives the value it holds.
package i.n.c.v.l;

public final class e_2<T> {
    private final T value;

    public e_2(T value) {
        this.value = value;
    }

    public T a() {
        return value;
    }
}
