// Stand-ins for the messaging SDK's (Braze) internal content-card actions, copied under these names
// and served by no registry: an impression, click, dismissal or removal of the card with cardId.
package app.core

class ImpressionAction(val cardId: String) : AppEvent

class ClickAction(val cardId: String) : AppEvent

class DismissAction(val cardId: String) : AppEvent

class RemoveAction(val cardId: String) : AppEvent
