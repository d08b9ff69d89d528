package f4

interface e_2<out R> : b_2<R>, p3.b_2<R> {

    val isInline: Boolean

    val isExternal: Boolean

    val isOperator: Boolean

    val isInfix: Boolean

    /**
     * The override is required because a parent interface already declares isSuspend.
     */
    override val isSuspend: Boolean
}
