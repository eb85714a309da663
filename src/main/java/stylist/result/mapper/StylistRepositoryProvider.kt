package stylist.result.mapper

import app.stylist.data.rx.StylistRepository

/**
 * Simple object that holds and provides StylistRepository
 */
class StylistRepositoryProvider(val repository: StylistRepository)
