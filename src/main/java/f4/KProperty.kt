/*
 * This adds const and lateinit flags and a nested Getter type to KCallable.
 */
package f4

import kotlin.reflect.KCallable

/**
 * Declared covariant, so KProperty of a subtype fits where KProperty of its supertype is expected.
 */
interface KProperty<out V> : KCallable<V> {

    val isConst: Boolean

    val isLateinit: Boolean

    interface Getter<out V> : KFunction<V>
}
