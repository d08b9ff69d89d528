package f4

interface i_2<out V> : h_2<V>, z3.a_2<V> {

    /**
     * get() only returns V, which the out variance on V permits.
     */
    fun get(): V

    val getter: i_2.a_2<V>

    val delegate: Any?

    interface a_2<out V> : h_2.a_2<V>, z3.a_2<V>
}
