// Stand-in for the messaging SDK's (Braze) internal dispatch manager, copied under this short name:
// c is the event store; a(event) files an event ready to send. b maps each dispatch kind (m0.b) to
// the case its subscriber handles.
package app.core;

public class f_2 {
    public final o0 c = new o0();

    public void a(r1 event) {
        synchronized (c) {
            c.g.put(event.r(), event);
        }
    }

    public static final class b {
        private static final m0.b[] KINDS = m0.b.class.getEnumConstants();
        public static final int[] $SwitchMap$bo$app$m0$b = new int[KINDS.length];

        static {
            for (m0.b kind : KINDS) {
                $SwitchMap$bo$app$m0$b[kind.ordinal()] = kind.ordinal() + 1;
            }
        }
    }
}
