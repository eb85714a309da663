// Stand-in for the Samsung Pay SDK's package checker (not served by any registry): looks up the
// Samsung Pay app (or its watch plug-in when the device check is for the watch). getStatus() is 999
// when it is installed and -350 when it is not; sdkVersion is the API level it declares in its
// meta-data ("spay_sdk_api_level"); hashSignature gives a signature's SHA-256 in hex.
package connection.stub;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SpayPackageChecker {
    public final Context context;
    public final boolean isWatchPlugin;
    public final String servicePackage;
    public final String serviceClass = "com.samsung.android.spay.sdk.v2.service.AppToAppService";
    public PackageInfo packageInfo;
    public SpaySdk.ApiVersion sdkVersion;

    public SpayPackageChecker(Context context, boolean deviceCheckData) {
        this.context = context;
        this.isWatchPlugin = deviceCheckData;
        this.servicePackage = isWatchPlugin ? "com.samsung.android.samsungpay.gear" : Payload.SPAY_PACKAGE;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(servicePackage, PackageManager.GET_META_DATA);
            String level = packageInfo.applicationInfo != null && packageInfo.applicationInfo.metaData != null
                    ? packageInfo.applicationInfo.metaData.getString("spay_sdk_api_level") : null;
            sdkVersion = SpaySdk.ApiVersion.parse(level);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
    }

    public int getStatus() {
        return packageInfo != null ? 999 : -350;
    }

    public boolean hasValidParam(Object param) {
        return false;
    }

    public static String hashSignature(byte[] signature) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signature)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
