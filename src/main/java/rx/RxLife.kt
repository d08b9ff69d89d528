/*
 * doOnSubscribe runs once per subscription and adds a fresh lifecycle observer. That observer
 * disposes the subscription at ON_DESTROY and then removes itself.
 */
package rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Ties a subscription to the owner's life: it is disposed when the owner is destroyed.
 * Subscribe on the main thread, as the lifecycle requires.
 */
fun <T : Any> Observable<T>.bindLife(owner: LifecycleOwner): Observable<T> =
    doOnSubscribe { disposable ->
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only destruction disposes; stopping or pausing the owner leaves the stream
                // running.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    disposable.dispose()
                }
            }
        })
    }
