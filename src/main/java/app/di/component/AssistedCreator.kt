package app.di.component

import app.di.modules.ActivityCallback
import app.di.modules.ActivityPresenter

/**
 * What base screens need from the app graph: a per-activity component.
 */
interface AssistedCreator {
    fun activityComponent(activityPresenter: ActivityPresenter): ActivityCallback
}
