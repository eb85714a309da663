/*
 * View contract for the catalogue screen, adding nothing to ProgressView.
 */
package app.store.pdfcatalogues

import app.holder.consumer.ProgressView

interface StorePdfCataloguesView : ProgressView
