package app.di.component;

/**
 * Base URLs of the Retrofit instances. Each one can be replaced through a system property (for
 * example to point the app at a local test server); without it the production host is used.
 * Values must end with a slash.
 */
public final class ApiUrls {
    /** Main venue API (malls, config, user, parking): property "citycenter.api.url". */
    public static String api() {
        return System.getProperty("citycenter.api.url", "https://api.venue.example/");
    }

    /** TPS/VMS API: property "citycenter.vms.url". */
    public static String vms() {
        return System.getProperty("citycenter.vms.url", "https://api.venue.example/vms/");
    }

    /** PMS (payment cards) API: property "citycenter.pms.url". */
    public static String pms() {
        return System.getProperty("citycenter.pms.url", "https://parking-api.example/pms/");
    }

    /** Shop (SMBU) API of the CalneDex SDK: property "citycenter.smbu.url"; default the SDK's Dev host. */
    public static String smbu() {
        return System.getProperty("citycenter.smbu.url", "https://api-dev.example/");
    }

    /** API gateway that MallApi and MallUserApi name in full (gateway malls' parking): property "citycenter.gateway.url". */
    public static okhttp3.Request gateway(okhttp3.Request request) {
        String url = request.url().toString(), host = "https://api-gateway.example/";
        return url.startsWith(host) ? request.newBuilder().url(System.getProperty("citycenter.gateway.url", host) + url.substring(host.length())).build() : request;
    }

    private ApiUrls() {
    }
}
