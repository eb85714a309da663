/*
 * A sealed event type whose only case here is the singleton DefaultEvent.
 */
package app.productdetails.options

sealed class ProductDetailsEvent {

    object DefaultEvent : ProductDetailsEvent()

}
