// Stand-in for the Samsung Pay SDK's SpaySdk (not served by any registry): its API levels
// ("major.minor", compared by number) and the partner service types.
package connection.stub;

public class SpaySdk {
    public enum ServiceType {
        INAPP_PAYMENT, APP2APP, WEB_PAYMENT, MOBILEWEB_PAYMENT
    }

    public static final class ApiVersion implements Comparable<ApiVersion> {
        public final int major;
        public final int minor;

        public ApiVersion(int major, int minor) {
            this.major = major;
            this.minor = minor;
        }

        public static ApiVersion parse(String level) {
            String[] parts = level == null ? new String[0] : level.split("\\.");
            try {
                return new ApiVersion(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            } catch (RuntimeException e) {
                return new ApiVersion(0, 0);
            }
        }

        @Override
        public int compareTo(ApiVersion other) {
            return major != other.major ? Integer.compare(major, other.major) : Integer.compare(minor, other.minor);
        }
    }
}
