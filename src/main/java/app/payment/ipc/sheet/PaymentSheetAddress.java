package app.payment.ipc.sheet;

/** Which addresses the payment sheet shows. */
public class PaymentSheetAddress {

    public enum Visibility {
        DO_NOT_SHOW, NEED_BILLING, SEND_SHIPPING, NEED_BILLING_AND_SEND_SHIPPING
    }
}
