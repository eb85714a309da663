package app.core2;

/**
 * Called when the location settings check fails.
 */
public final class LocationFailureHandler implements i.n.a.c.t.e_2 {
    public final boolean $allowRetry;
    public final LocationFetcher owner;
    public final l.a.p_2 $emitter;

    public LocationFailureHandler(boolean allowRetry, LocationFetcher locationFetcher, l.a.p_2 emitter) {
        this.$allowRetry = allowRetry;
        this.owner = locationFetcher;
        this.$emitter = emitter;
    }

    @Override
    public final void onFailure(Exception exception) {
        boolean allowRetry = this.$allowRetry;
        LocationFetcher locationFetcher = this.owner;
        l.a.p_2 emitter = this.$emitter;
        o.t.c.m_2.g(locationFetcher, "this$0");
        o.t.c.m_2.g(emitter, "$emitter");
        o.t.c.m_2.g(exception, "exception");
        // When retry is allowed, the failure is passed on for resolution with freshRequestCode.
        // Otherwise a LOCATION_OFF_TURN_ON_DISABLED failure is emitted.
        if (allowRetry) {
            locationFetcher.handleResolvableException(exception, locationFetcher.freshRequestCode);
        } else {
            ((l.a.c0.e.e.d_2.a) emitter).onNext(new LocationResult.Failure(LocationFailureReason.LOCATION_OFF_TURN_ON_DISABLED));
        }
    }
}
