/*
 * Stores button customizations in a serializable map keyed by action name, and getCustomization
 * looks one up by an ActionType's enum name.
 */
package app.customization;

import app.request.action.ActionType;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.io.Serializable;
import java.util.HashMap;

public class ButtonCustomization implements Serializable {
    public final HashMap<String, CustomizationBase> customizations = new HashMap<>();

    public CustomizationBase getCustomization(ActionType actionType) throws InvalidInputException {
        new Throwable("Caught in ButtonCustomization.setButtonCustomization");
        try {
            // A null actionType throws here and is caught, so the method returns null, as it does
            // for an action with no entry.
            return this.customizations.get(actionType.name());
        } catch (Exception e) {
            return null;
        }
    }
}
