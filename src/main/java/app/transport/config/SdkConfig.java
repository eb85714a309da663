/*
 * Mutable SDK settings. The defaults are enabled, PRODUCTION, certificate checks on, an empty
 * locale and a timeout of 8000. The constructor fills supportedChallengeTypes, and each config
 * gets sdkInstance from SdkCore.getInstance when it is built.
 */
package app.transport.config;

import app.core.SdkCore;

import app.customization.ButtonCustomization;

import app.transport.model.ChallengeType;
import app.transport.model.Environment;

import org.json.JSONArray;

public class SdkConfig {
    public ButtonCustomization buttonCustomization = new ButtonCustomization();
    public boolean enabled = true;
    public Environment environment = Environment.PRODUCTION;
    public String locale = "";
    public final SdkCore sdkInstance = SdkCore.getInstance();
    public int timeoutMillis = 8000;
    public JSONArray supportedChallengeTypes;
    public boolean verifyCertificates = true;

    public SdkConfig() {
        // Lists every ChallengeType constant in declaration order, so a constant added to the enum
        // must also be added here.
        JSONArray array = new JSONArray();
        array.put(ChallengeType.OTP);
        array.put(ChallengeType.SINGLE_SELECT);
        array.put(ChallengeType.MULTI_SELECT);
        array.put(ChallengeType.OOB);
        array.put(ChallengeType.HTML);
        this.supportedChallengeTypes = array;
    }
}
