// Stand-in for the Samsung Pay SDK's SpaySdk (not served by any registry): the base of its SDK objects (SamsungPay,
// PaymentManager, WatchManager), each holding the app's context, the partner's info its requests carry and the service
// connection (stubBase) they are posted on; its API levels ("major.minor", compared by number) and the partner service types.
package connection.stub;

import android.content.Context;

public class SpaySdk extends ServiceCall.RequestInfo {
    public static final String TAG = "SPAYSDK:SpaySdk";
    public final Context context;
    public StubBase<?> stubBase;

    public SpaySdk(Context context, PartnerInfo partnerInfo) {
        super(partnerInfo);
        this.context = context;
    }

    public enum ServiceType {
        INAPP_PAYMENT, APP2APP, WEB_PAYMENT, MOBILEWEB_PAYMENT
    }

    public static final class ApiVersion implements Comparable<ApiVersion> {
        public static final ApiVersion LEVEL_1_1 = new ApiVersion(1, 1);
        public static final ApiVersion LEVEL_1_2 = new ApiVersion(1, 2);
        public static final ApiVersion LEVEL_1_3 = new ApiVersion(1, 3);
        public static final ApiVersion LEVEL_1_4 = new ApiVersion(1, 4);
        public static final ApiVersion LEVEL_2_8 = new ApiVersion(2, 8);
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
