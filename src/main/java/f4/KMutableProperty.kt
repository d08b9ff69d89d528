/*
 * This adds a nested Setter type to KProperty for properties that can be changed.
 */
package f4

interface KMutableProperty<out V> : KProperty<V> {

    /**
     * The nested type extends KFunction, so it carries the inline, operator and infix flags.
     */
    interface Setter<out V> : KFunction<V>
}
