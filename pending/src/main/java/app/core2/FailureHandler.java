package app.core2;

public final class FailureHandler implements i.n.a.c.t.e_2 {
    public final LocationFetcher owner;
    public final int $messageRes;

    public FailureHandler(LocationFetcher locationFetcher, int messageRes) {
        this.owner = locationFetcher;
        this.$messageRes = messageRes;
    }

    /**
     * Passes messageRes in the same slot where LocationFailureHandler passes freshRequestCode.
     */
    @Override
    public final void onFailure(Exception exception) {
        LocationFetcher locationFetcher = this.owner;
        int messageRes = this.$messageRes;
        o.t.c.m_2.g(locationFetcher, "this$0");
        o.t.c.m_2.g(exception, "exception");
        locationFetcher.handleResolvableException(exception, messageRes);
    }
}
