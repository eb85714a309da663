package i.n.a.a.i;

/** Stand-in for the shrunk name of the event-transport's retried function, as app.transport.TransportUtils.retry calls it. */
public interface b<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input) throws TException;
}
