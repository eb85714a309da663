/*
 * Button actions whose enum names are the keys of ButtonCustomization's map.
 */
package app.request.action;

public enum ActionType {
    VERIFY,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
}
