package f4

/**
 * Declared covariant, so h_2 of a subtype fits where h_2 of its supertype is expected.
 */
interface h_2<out V> : b_2<V> {

    val isConst: Boolean

    val isLateinit: Boolean

    interface a_2<out V> : e_2<V>
}
