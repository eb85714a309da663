/*
 * Exposes a shared single-element int array constant.
 */
package app.mall.ui;

public final class AttributeIds {
    public static final int[] ATTRS = {2130904122};
}
