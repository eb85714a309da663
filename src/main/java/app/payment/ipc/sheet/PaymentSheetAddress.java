package app.payment.ipc.sheet;

/**
 * Which addresses the payment sheet shows (the order is the one SamsungPayClient's checks read: 1, 4
 * and 5 need a billing address control, 2 to 5 a shipping one, and 3 and 4 a shipping address the
 * merchant sends), an address control's kind, and the address it holds.
 */
public class PaymentSheetAddress {

    public enum Visibility {
        DO_NOT_SHOW, NEED_BILLING, NEED_SHIPPING, SEND_SHIPPING, NEED_BILLING_AND_SEND_SHIPPING, NEED_BILLING_AND_SHIPPING
    }

    public enum AddressType {
        BILLING, SHIPPING
    }

    public static class Address {
        public String addressee;
        public String phoneNumber;
        public String email;
    }
}
