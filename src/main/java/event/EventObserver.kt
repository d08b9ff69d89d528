/*
 * dispatch filters by runtime class: an event is delivered when it is an instance of the type,
 * subclasses included, and ignored otherwise. The reified helper supplies that class from T.
 */
package event

/**
 * Receives the events of one type posted on the EventBus.
 */
class EventObserver<T : Any>(private val type: Class<T>, private val onEvent: (T) -> Unit) {

    internal fun dispatch(event: Any) {
        if (type.isInstance(event)) {
            onEvent(type.cast(event))
        }
    }
}

/** An observer of the events of type T. */
inline fun <reified T : Any> EventObserver(noinline onEvent: (T) -> Unit): EventObserver<T> =
    EventObserver(T::class.java, onEvent)
