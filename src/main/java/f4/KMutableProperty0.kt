/*
 * A settable property with no receiver, whose setter takes one V and returns Unit.
 */
package f4

interface KMutableProperty0<V> : KProperty0<V>, KMutableProperty<V> {

    val setter: KMutableProperty0.Setter<V>

    interface Setter<out V> : KMutableProperty.Setter<V>, Function1<@UnsafeVariance V, Unit>
}
