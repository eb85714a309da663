/*
 * Challenge kinds, all five of which SdkConfig lists as supported by default.
 */
package app.transport.model;

public enum ChallengeType {
    OTP,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML
}
