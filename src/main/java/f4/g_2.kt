package f4

import z3.l_2

interface g_2<V> : i_2<V>, f_2<V> {

    val setter: g_2.a_2<V>

    interface a_2<out V> : f_2.a_2<V>, l_2<@UnsafeVariance V, p3.g_2>
}
