package f4

interface f_2<out V> : h_2<V> {

    /**
     * The nested type extends e_2, so it carries the inline, operator and infix flags.
     */
    interface a_2<out V> : e_2<V>
}
