package app.core2;

public final class SettingsRequestSubscriber implements l.a.q_2 {
    public final ErrorHandler owner;

    public SettingsRequestSubscriber(ErrorHandler errorHandler) {
        this.owner = errorHandler;
    }

    /**
     * Nothing is emitted on it here, so downstream receives no value from this subscription.
     */
    @Override
    public final void subscribe(l.a.p_2 it) {
        ErrorHandler errorHandler = this.owner;
        o.t.c.m_2.g(errorHandler, "this$0");
        o.t.c.m_2.g(it, "it");
        i.q.b.h.t_2.b(errorHandler.context);
    }
}
