package app.trends.products.filter

import app.holder.consumer.ProgressView

/**
 * Contract between the view [ProductsFilterFragment2] and the business logic [ProductsFilterPresenter]
 */
interface ProductsFilterView : ProgressView
