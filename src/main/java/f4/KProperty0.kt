/*
 * A property with no receiver, read through get() or by invocation, since it is also a Function0.
 */
package f4

interface KProperty0<out V> : KProperty<V>, Function0<V> {

    /**
     * get() only returns V, which the out variance on V permits.
     */
    fun get(): V

    val getter: KProperty0.Getter<V>

    val delegate: Any?

    interface Getter<out V> : KProperty.Getter<V>, Function0<V>
}
