/*
 * The customization type stored per action by ButtonCustomization, adding nothing to
 * Customization.
 */
package app.customization;

import app.core.Customization;

public class CustomizationBase extends Customization {
}
