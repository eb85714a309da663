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

    private ApiUrls() {
    }
}
