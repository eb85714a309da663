/*
 * Holds one shared constant: a 14400-second cache expiration, four hours.
 */
package app.mall.config;

public final class RemoteConfigDefaults {
    public static final Long CACHE_EXPIRATION_SECONDS = 14400L;
}
