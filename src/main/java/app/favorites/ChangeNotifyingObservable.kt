package app.favorites

import java.util.Observable

/**
 * Observable whose notifyObservers always reaches the observers: the changed flag is set first.
 */
class ChangeNotifyingObservable : Observable() {
    override fun notifyObservers(arg: Any?) {
        setChanged()
        super.notifyObservers(arg)
    }
}
