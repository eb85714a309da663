/*
 * One static PayCallback field, shared by all callers, null until assigned.
 */
package app.pay.core;

public final class PayRegistry {

    public static PayCallback listener;


}
