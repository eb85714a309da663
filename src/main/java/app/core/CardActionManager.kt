package app.core

/**
 * A manager that provides API methods for card action events.
 *
 * For all cards tied to an event log an impression, a click, a dismissal, or a removal
 */
public class CardActionManager : CardActionApi {
    /**
     * Each method wraps the card ID in its own action type and passes it to
     * LocationEventMapper.create, so the action type alone selects the event kind.
     */
    override fun logImpression(cardId: String): AppEvent {
        return LocationEventMapper.create(
            ImpressionAction(cardId)
        )
    }

    override fun logClick(cardId: String): AppEvent {
        return LocationEventMapper.create(
            ClickAction(cardId)
        )
    }

    override fun dismissCard(cardId: String): AppEvent {
        return LocationEventMapper.create(
            DismissAction(cardId)
        )
    }

    override fun removeCard(cardId: String): AppEvent {
        return LocationEventMapper.create(
            RemoveAction(cardId)
        )
    }
}
