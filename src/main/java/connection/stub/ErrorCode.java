/*
 * Enumerates failure kinds as plain constants with no fields, so name and ordinal are their only
 * data.
 */
package connection.stub;

public enum ErrorCode {
   SPAY_VALIDITY_FAIL,
   DUPLICATED_REQUEST,
   BINDING_FAIL,
   REMOTE_EXCEPTION,
   NAME_NOT_FOUND_EXCEPTION,
   SERVICE_DISCONNECTED,
   PARTNER_INFO_INVALID,
   UNKNOWN;

   private ErrorCode() {
   }
}
