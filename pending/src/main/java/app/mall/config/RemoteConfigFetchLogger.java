package app.mall.config;

import i.n.a.c.t.d_2;
import i.n.a.c.t.h_2;

public final class RemoteConfigFetchLogger implements d_2 {
    public static final RemoteConfigFetchLogger INSTANCE = new RemoteConfigFetchLogger();

    @Override
    public final void a(h_2 task) {
        v.a.a.b tree = v.a.a.c;
        tree.a("fetchAndActivate: " + task, new Object[0]);
        if (task.q()) {
            tree.a("fetchAndActivate isSuccessful: " + task);
        }
    }
}
