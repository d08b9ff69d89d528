/*
 * post hops to the main thread when called from elsewhere, then dispatches to a snapshot of the
 * observers. register and unregister change the same unsynchronised list without switching
 * threads.
 */
package event

import android.os.Handler
import android.os.Looper

/**
 * The app's own event bus: registered observers get every posted event of their type, on the
 * main thread.
 */
class EventBus private constructor() {

    private val observers = mutableListOf<EventObserver<*>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(observer: EventObserver<*>) {
        // Registering the same observer twice is ignored, so it hears each event only once.
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregister(observer: EventObserver<*>) {
        observers.remove(observer)
    }

    fun post(event: Any) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The event is re-posted to the main looper and re-enters post there, so delivery is
            // delayed when posted off the main thread.
            mainHandler.post { post(event) }
            return
        }
        // The copy lets an observer unregister itself, or others, during dispatch without breaking
        // the iteration.
        observers.toList().forEach { it.dispatch(event) }
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
