package i.n.a.a.j.s;

/** Stand-in for the shrunk name of the event-transport's retry strategy, which app.transport.TransportUtils.retry takes and does not call. */
public interface a<TInput, TResult> {
}
