package app.product.list

/** What the product list's category tree asks of its view model: a node opened or closed. */
sealed class NodeEvent {
    class ExpandChanged(val nodeId: String, val expanded: Boolean) : NodeEvent()
}
